/*
 * Shows App items as card rows in the navigation drawer, with a star on favourite apps and a
 * highlight on the row at the current app position. getView inflates a row only when the list has
 * none to recycle and stores the row's child views in a ViewHolderItem tag. It then restyles the
 * row on every call, because recycled rows keep the colours they had before. setCurrentAppPosition
 * moves the highlight and asks the list to redraw.
 */
package com.mivenia.android.ui.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.ext.ContextExtKt;
import com.mivenia.android.lib_base_data.persistence.model.App;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_ui.util.TypefaceUtilKt;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public class NavigationAdapter extends ArrayAdapter<App> {
    /**
     * Caches a row's three child views so findViewById runs only when the row is first inflated.
     */
    static class ViewHolderItem {
        XVTextView titleView;
        ImageView favorite;
        CardView navigationCardViewContainer;
    }

    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first row is
     * highlighted until setCurrentAppPosition is called.
     */
    private int current_app_position;

    public NavigationAdapter(Context context) {
        super(context, R.layout.navigation_drawer_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        final App app = getItem(position);
        ViewHolderItem viewholder;
        if (null == v) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            v = layoutInflater.inflate(R.layout.navigation_drawer_item, parent,
                    false);
            viewholder = new ViewHolderItem();

            // Now the viewHolder's views are defined - let's assign them:
            viewholder.titleView = (XVTextView) v.findViewById(R.id.navigation_draweritem_title);
            viewholder.navigationCardViewContainer = (CardView) v.findViewById(R.id.navigation_card_view);
            viewholder.favorite = (ImageView) v.findViewById(R.id.navigation_draweritem_star);

            viewholder.titleView.setTextColor(ContextExtKt.getXVColor(getContext(), R.color.navigation_header_text_color));
            viewholder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.app_list_font_size));
            // The holder rides on the row's tag, which the else branch reads back when the row is
            // recycled.
            v.setTag(viewholder);
        } else {
            viewholder = (ViewHolderItem) v.getTag();
        }

        // Visibility is set in both branches because a recycled row may have shown a star for a
        // different app.
        if(app.isFavoriteApp()){
            viewholder.favorite.setVisibility(View.VISIBLE);
        }else{
            viewholder.favorite.setVisibility(View.GONE);
        }

        Drawable favoriteImage = viewholder.favorite.getDrawable();
        // Both branches set card colour, title colour and star tint, so a row recycled from the
        // highlighted slot loses its highlight. With current position 2, row 2 gets the theme
        // button colour, white text and a white star. Every other row gets a white card, the
        // header text colour and a black star. The tint is skipped when the star ImageView has no
        // drawable.
        if (position == current_app_position) {
            //hightlights the current application
            viewholder.navigationCardViewContainer.setCardBackgroundColor(AccountThemeConfig.getInstance().getButtonBgColor());

            viewholder.titleView.setTextColor(Color.WHITE);

            if (favoriteImage != null) {
                favoriteImage.setTint(Color.WHITE);
            }
        }else{
            // clears the hightlights of the current application (other applications)
            viewholder.navigationCardViewContainer.setCardBackgroundColor(Color.WHITE);
            viewholder.titleView.setTextColor(ContextExtKt.getXVColor(getContext(), R.color.navigation_header_text_color));
            if (favoriteImage != null)
                favoriteImage.setTint(Color.BLACK);
        }

        // The same label feeds the visible title and the talkback description, where it fills the
        // aplication_CD format string.
        final String appLabel = app.toString();
        viewholder.titleView.setText(appLabel);

        //sets the talkback label
        String talkbackLabel = String.format(viewholder.titleView.getResources().getString(R.string.aplication_CD), appLabel);
        viewholder.titleView.setContentDescription(talkbackLabel);

        // Setting the TypeFace to TT Norms manually, find the XVTextView in xml and change it programmatically
        // and assigned with TT Norms Font
        viewholder.titleView.setTypeface(TypefaceUtilKt.getTTNormsMedium());
        return v;
    }

    public void setCurrentAppPosition(int position) {
        current_app_position = position;
        // This redraws every row, so the old highlighted row is redrawn as well as the new one.
        notifyDataSetChanged();
    }
}
