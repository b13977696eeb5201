/*
 * Binds the camera preview overlay layout's two views, a prompt chip and the graphic overlay, to
 * typed fields: inflate adds the layout to the parent and hands that parent to bind, which looks
 * up each view by id and fails with the missing view's resource name.
 */
package com.mivenia.android.lib_base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.barcode.mlkit.GraphicOverlay;

/**
 * Holds camera_preview_overlay's views. The layout is a merge, so the root is the parent it was
 * merged into.
 */
public final class CameraPreviewOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Chip bottomPromptChip;

  @NonNull
  public final GraphicOverlay cameraPreviewGraphicOverlay;

  private CameraPreviewOverlayBinding(@NonNull View rootView, @NonNull Chip bottomPromptChip,
      @NonNull GraphicOverlay cameraPreviewGraphicOverlay) {
    this.rootView = rootView;
    this.bottomPromptChip = bottomPromptChip;
    this.cameraPreviewGraphicOverlay = cameraPreviewGraphicOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into a parent, so the parent is required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, the layout's views are attached to it, which is why bind is then run on
    // the parent itself.
    inflater.inflate(R.layout.camera_preview_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraPreviewOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each stores its id before searching, so a break leaves id
    // naming the first view not found.
    missingId: {
      id = R.id.bottom_prompt_chip;
      Chip bottomPromptChip = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromptChip == null) {
        break missingId;
      }

      id = R.id.camera_preview_graphic_overlay;
      GraphicOverlay cameraPreviewGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewGraphicOverlay == null) {
        break missingId;
      }

      return new CameraPreviewOverlayBinding(rootView, bottomPromptChip,
          cameraPreviewGraphicOverlay);
    }
    // Reached only through a break; e.g. with no chip present, id is still bottom_prompt_chip and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
