/*
 * Runs a paged intro screen with a dot indicator and buttons that lead to sign-up or login.
 * onCreate inflates the layout, keeps the pager, then calls displayMessages. displayMessages
 * builds three slides from string and drawable resources, gives them to an IntroSliderAdapter,
 * sizes the indicator and wires the listeners. Each page change moves the indicator and relabels
 * the buttons. "Next" moves forward until the last slide and then opens sign-up. "Skip" opens
 * sign-up and "close" opens login. Both of those routes finish this activity.
 */
package com.mivenia.android.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.mivenia.android.R
import com.mivenia.android.databinding.ActivityWelcomeBinding
import com.mivenia.android.ui.login.view.LoginActivity
import com.mivenia.android.ui.signup.SignUpActivity

class IntroSliderActivity: AppCompatActivity() {

    lateinit var binding: ActivityWelcomeBinding
    lateinit var sliderAdapter: IntroSliderAdapter
    lateinit var viewPager: ViewPager

    /**
     * Empty until displayMessages fills it, so lastIndex is -1 before then and 2 after, with three
     * slides.
     */
    private var sliderList: Array<SliderData> = emptyArray()

    private fun displayMessages(){
        sliderList = fetchSliderData()
        // The adapter gets a list view of the array. The button logic reads lastIndex from this
        // same array.
        sliderAdapter = IntroSliderAdapter(this, sliderList.asList())
        viewPager.adapter = sliderAdapter
        // The dot count comes from the adapter, so it stays equal to the page count (3 here).
        binding.indicatorLayout.setIndicatorCount(sliderAdapter.count)
        // The first dot is selected here directly, because the page listener is only added below.
        binding.indicatorLayout.selectCurrentPosition(0)
        registerListeners()
    }

    private fun fetchSliderData(): Array<SliderData>{
        return arrayOf(
            SliderData(getString(R.string.welcome_title_one),
                getString(R.string.welcome_description_one),
                R.drawable.welcome_one,
                R.drawable.tablet_slider_one),
            SliderData(getString(R.string.welcome_title_two),
                getString(R.string.welcome_description_two),
                R.drawable.welcome_two,
                R.drawable.tablet_slider_two),
            SliderData(getString(R.string.welcome_title_three),
                getString(R.string.welcome_description_three),
                R.drawable.welcome_three,
                R.drawable.tablet_slider_three)
        )
    }

    private fun goToLoginActivity(){
        startActivity(Intent(this, LoginActivity::class.java))
        // finish removes the intro from the back stack, so pressing back from login does not
        // return here.
        finish()
    }

    private fun goToSignUp(){
        startActivity(Intent(this, SignUpActivity::class.java))
        // Finishing here means the intro is not shown again when the user goes back from sign-up.
        finish()
    }

    private fun registerListeners(){
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                with(binding){
                    indicatorLayout.selectCurrentPosition(position)
                    // The last slide hides "skip" and turns "next" into "continue"
                    if (position == sliderList.lastIndex){
                        // "Next" is made visible in both branches, so it shows on every page,
                        // including the last.
                        nextButton.visibility = View.VISIBLE
                        skipButton.visibility = View.GONE
                        nextButton.text = getString(R.string.continue_label)
                    }else{
                        nextButton.visibility = View.VISIBLE
                        skipButton.visibility = View.VISIBLE
                        nextButton.text = getString(R.string.next)
                    }

                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.nextButton.setOnClickListener {
            // For example, from page 1 (1 < 2) the pager moves to page 2. On page 2 the same
            // button opens sign-up.
            if (viewPager.currentItem < sliderList.lastIndex){
                viewPager.currentItem = viewPager.currentItem + 1
            }else{
                goToSignUp()
            }
        }

        binding.closeButton.setOnClickListener{ goToLoginActivity() }

        binding.skipButton.setOnClickListener{
            goToSignUp()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be set before displayMessages, which assigns the adapter to it. Otherwise the
        // lateinit read would throw.
        viewPager = binding.viewPager
        displayMessages()
    }
}
