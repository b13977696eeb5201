/*
 * Declares the views of the sandbox entity list item and its single bindable item, with static
 * factories that inflate or bind the layout through ViewDataBinding. A concrete subclass supplied
 * by the mapper fills the five view fields in the constructor and implements the item setter. The
 * getter here returns whatever was last stored in the protected field. Factories without a
 * component use DataBindingUtil's default component.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionRecyclerItem;

/**
 * Base binding for R.layout.sandbox_entity_recyclerview_item: one card with the entity's title and
 * description, each in a handset and a tablet variant, and one bindable item.
 */
public abstract class SandboxEntityRecyclerviewItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView sandboxEntitySelectionRecyclerviewItemRoleNameTablet;

  @NonNull
  public final TextView sandboxEntitySelectionRecyclerviewItemUserEmail;

  @NonNull
  public final TextView sandboxEntitySelectionRecyclerviewItemUserEmailTablet;

  @NonNull
  public final TextView sandboxEntitySelectionRecyclerviewItemUserName;

  /**
   * Null until something stores an item. It is protected, so the concrete subclass writes it
   * directly.
   */
  @Bindable
  protected SandboxEntitySelectionRecyclerItem mSandboxEntitySelectionRecyclerItem;

  /**
   * Stores each mapped view as given; the item field is left null here.
   */
  protected SandboxEntityRecyclerviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView rootCard,
      TextView sandboxEntitySelectionRecyclerviewItemRoleNameTablet,
      TextView sandboxEntitySelectionRecyclerviewItemUserEmail,
      TextView sandboxEntitySelectionRecyclerviewItemUserEmailTablet,
      TextView sandboxEntitySelectionRecyclerviewItemUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCard = rootCard;
    this.sandboxEntitySelectionRecyclerviewItemRoleNameTablet = sandboxEntitySelectionRecyclerviewItemRoleNameTablet;
    this.sandboxEntitySelectionRecyclerviewItemUserEmail = sandboxEntitySelectionRecyclerviewItemUserEmail;
    this.sandboxEntitySelectionRecyclerviewItemUserEmailTablet = sandboxEntitySelectionRecyclerviewItemUserEmailTablet;
    this.sandboxEntitySelectionRecyclerviewItemUserName = sandboxEntitySelectionRecyclerviewItemUserName;
  }

  /**
   * Implemented by the concrete binding. The annotation permits null.
   */
  public abstract void setSandboxEntitySelectionRecyclerItem(
      @Nullable SandboxEntitySelectionRecyclerItem sandboxEntitySelectionRecyclerItem);

  /**
   * Returns the last item stored, or null if none has been set; it does not read the views.
   */
  @Nullable
  public SandboxEntitySelectionRecyclerItem getSandboxEntitySelectionRecyclerItem() {
    return mSandboxEntitySelectionRecyclerItem;
  }

  @NonNull
  public static SandboxEntityRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the item to root when attachToRoot is true; otherwise root only supplies the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SandboxEntityRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SandboxEntityRecyclerviewItemBinding>inflateInternal(inflater, R.layout.sandbox_entity_recyclerview_item, root, attachToRoot, component);
  }

  @NonNull
  public static SandboxEntityRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SandboxEntityRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item's root gets no layout parameters from a container.
    return ViewDataBinding.<SandboxEntityRecyclerviewItemBinding>inflateInternal(inflater, R.layout.sandbox_entity_recyclerview_item, null, false, component);
  }

  public static SandboxEntityRecyclerviewItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SandboxEntityRecyclerviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from sandbox_entity_recyclerview_item, whose layout id is passed
    // to the lookup.
    return (SandboxEntityRecyclerviewItemBinding)bind(component, view, R.layout.sandbox_entity_recyclerview_item);
  }
}
