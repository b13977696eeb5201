/*
 * Holds typed references to the views of the fragment_accounts layout and offers static inflate
 * and bind factories. errorContainer is the binding of an included activity_switch_account layout
 * rather than a view. The public overloads fill in DataBindingUtil's default component and forward
 * to deprecated ones, which pass the layout resource to ViewDataBinding. Each field is final and
 * set once, by the subclass's call to the protected constructor.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.R;
import com.mivenia.android.ui.widgets.DemiBoldTextView;

public abstract class FragmentAccountsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountsList;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * A nested binding rather than a view, so the included layout's own views are reached through
   * its fields.
   */
  @NonNull
  public final ActivitySwitchAccountBinding errorContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final DemiBoldTextView headerText;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * The argument order must match the subclass's casts. errorContainer is passed as an already
   * built binding, not as a view.
   */
  protected FragmentAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accountsList, CardView cardView, ImageButton closeButton,
      ActivitySwitchAccountBinding errorContainer, LinearLayout header,
      DemiBoldTextView headerText, ConstraintLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountsList = accountsList;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.errorContainer = errorContainer;
    this.header = header;
    this.headerText = headerText;
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated fragment layout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAccountsBinding>inflateInternal(inflater, R.layout.fragment_accounts, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated layout is not attached to any view group.
    return ViewDataBinding.<FragmentAccountsBinding>inflateInternal(inflater, R.layout.fragment_accounts, null, false, component);
  }

  public static FragmentAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for fragment_accounts is cast to this type.
    return (FragmentAccountsBinding)bind(component, view, R.layout.fragment_accounts);
  }
}
