package com.mivenia.android.lib_base_ui.activity;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;
import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.theme.ThemedResources;

public abstract class ThemedActivity extends BackPressedHandlerActivity {

  private ThemedResources themedResources;

  /**
   * If your implementation requires an overflow Toolbar
   *
   * @return id of the Toolbar in the activity's layout
   */
  @IdRes
  protected abstract int getToolbarId();

  /**
   * Searches the whole decor view for the toolbar id. If no toolbar is found, the support action
   * bar is left as it was. The title is cleared on purpose.
   */
  private void setupToolbarOverflowIcon() {
    Toolbar toolbar = getWindow().getDecorView().findViewById(getToolbarId());
    AccountThemeConfig config = AccountThemeConfig.getInstance();
    if (toolbar != null) {
      Drawable icon = toolbar.getOverflowIcon();
      if (icon != null) icon.setTint(config.getMenuColor());
      toolbar.setBackgroundColor(config.getPrimaryColor(this));
      toolbar.setTitle("");
      setSupportActionBar(toolbar);
    }
  }

  /**
   * Wrapped lazily once and cached. Every later lookup, including getTintedMenuIcon and
   * getThemeColor, goes through ThemedResources.
   */
  @Override
  public Resources getResources() {
    if (themedResources == null) {
      themedResources = new ThemedResources(super.getResources());
    }
    return themedResources;
  }

  public Drawable getTintedMenuIcon(@DrawableRes int drawableResource) {
    Drawable drawable = getResources().getDrawable(drawableResource, getTheme());
    ThemeUtil.tintDrawable(drawable, AccountThemeConfig.getInstance().getMenuColor());
    return drawable;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Colors whatever action bar exists right after super.onCreate. A toolbar installed later by
    // setActionBarDisplayUp sets its own background.
    setupActionBarBackgroundColor();
  }

  /**
   * Shows the home-as-up button with the tinted default back icon
   */
  protected void setActionBarDisplayUp() {
    setActionBarDisplayUp(R.drawable.abc_ic_ab_back_material);
  }

  protected void setupActionBarBackgroundColor() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setBackgroundDrawable(new ColorDrawable(AccountThemeConfig.getInstance().getPrimaryColor(this)));
    }
  }

  /**
   * Shows the home-as-up button with the given icon, tinted with the menu color
   *
   * @param defaultDrawableResId drawable resource used as the up indicator
   */
  protected void setActionBarDisplayUp(int defaultDrawableResId) {
    // Must come before getSupportActionBar so that a toolbar, when present, is the action bar
    // configured below.
    setupToolbarOverflowIcon();

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);

      // If the drawable is missing, up stays enabled with the default indicator.
      Drawable drawable = ContextCompat.getDrawable(this, defaultDrawableResId);
      if (drawable != null) {
        ThemeUtil.tintDrawable(drawable, AccountThemeConfig.getInstance().getMenuColor());
        getSupportActionBar().setHomeAsUpIndicator(drawable);
      }
    }
  }

  /**
   * Retrieves a compiled color int from a color resource.
   *
   * @param resource to retrieve color integer from
   * @return application's color representation of the resource
   */
  public @ColorInt
  int getThemeColor(@ColorRes int resource) {
    return getResources().getColor(resource, getTheme());
  }


  /**
   * By default back just finishes the activity. Subclasses override this for other behavior.
   */
  @Override
  public void onCustomBackPressed() {
    finish();
  }
}
