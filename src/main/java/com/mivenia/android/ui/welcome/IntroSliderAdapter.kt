/*
 * Adapts a list of SliderData to pager pages. instantiateItem inflates a fresh page layout, fills
 * in the title and message, and loads the image with Picasso. It picks the tablet drawable when
 * the context reports a tablet. The page root is added to the container and returned as the page
 * key. isViewFromObject and destroyItem rely on that key being the root view.
 */
package com.mivenia.android.ui.welcome

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import com.mivenia.android.databinding.WelcomeSliderItemBinding
import com.mivenia.android.lib_base_data.ext.isTablet

class IntroSliderAdapter(private val context: Context,
                         private val sliderList: List<SliderData>
): PagerAdapter(){

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key is the root view from instantiateItem, so a view matches only its own page.
        return view == `object` as ConstraintLayout
    }

    override fun getCount(): Int {
        return sliderList.size
    }

    /**
     * Overwritten on every instantiateItem call, so it refers only to the most recently created
     * page.
     */
    lateinit var binding: WelcomeSliderItemBinding

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent. It is attached to the pager container at the end of this
        // method.
        binding = WelcomeSliderItemBinding.inflate(layoutInflater)

        val view = binding.root
        val sliderData = sliderList[position]
        with(binding){
            welcomeTitle.text = sliderData.title
            welcomeMessage.text = sliderData.description
            // Tablets get a dedicated slide image
            val image = if (context.isTablet) sliderData.tabletImage else sliderData.image
            Picasso.get().load(image).into(welcomeImage)
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }
}
