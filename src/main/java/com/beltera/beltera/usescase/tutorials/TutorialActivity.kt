/*
 * Extends the base tutorial pager with extra tutorial types, each identified by an integer.
 * createPages picks a page list by type and stores it in the inherited pages field. setUpPager
 * adjusts the bottom button for each type, and handleBottomClick decides what that button does.
 * For types 2, 3 and 6 the button stays hidden until the pager reaches the last entry of pages, so
 * the list built by createPages must be the list the pager shows.
 */
package com.beltera.beltera.usescase.tutorials

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.beltera.domain.model.dbo.PagerContent
import com.beltera.beltera.R
import com.beltera.beltera.usescase.tutorials.faqs.FaqsActivity
import adapters.StringCache
import android.content.Intent

class TutorialActivity : TutorialBaseActivity() {

    /**
     * Types 2, 3, 5, 6 and 7 get their own pages. Any other value, such as 1 or 11, falls back to
     * the base pages.
     */
    override fun createPages(page: Int): MutableList<PagerContent> {
        when (page) {
            7 -> return buildPolicePages()
            6 -> return buildComplainPages()
            5 -> return buildHelpPages()
            2 -> return buildAlertPages()
            3 -> return buildDissuadePages()
        }
        return super.createPages(page)
    }

    private fun buildPolicePages(): MutableList<PagerContent> {
        val copies = StringCache.getInstance()
        // Each builder replaces the inherited pages list instead of appending to it, so the
        // listener in setUpPager measures the latest list. Here the size is 1.
        pages = arrayListOf()
        pages.add(PagerContent(-1, copies.getTranslation(getString(R.string.TUTO_CONTACT_POLICE)),
                            copies.getTranslation(getString(R.string.TUTO_CONTACT_POLICE_DESC))))
        return pages
    }

    private fun buildComplainPages(): MutableList<PagerContent> {
        val copies = StringCache.getInstance()
        pages = arrayListOf()
        pages.add(PagerContent(-1, copies.getTranslation(getString(R.string.TUTO_COMPLAIN)),
                copies.getTranslation(getString(R.string.TUTO_COMPLAIN_DESC1))))
        pages.add(PagerContent(-1, copies.getTranslation(getString(R.string.TUTO_COMPLAIN)),
                copies.getTranslation(getString(R.string.TUTO_COMPLAIN_DESC2))))
        return pages
    }

    private fun buildHelpPages(): MutableList<PagerContent> {
        val copies = StringCache.getInstance()
        pages = arrayListOf()
        pages.add(PagerContent(-1, copies.getTranslation(getString(R.string.TUTO_ASK_FOR_HELP)),
                copies.getTranslation(getString(R.string.TUTO_ASK_FOR_HELP_DESC))))
        return pages
    }

    private fun buildAlertPages(): MutableList<PagerContent> {
        val copies = StringCache.getInstance()
        pages = arrayListOf()
        pages.add(PagerContent(1,
                copies.getTranslation(getString(R.string.TUTO_ACTIVE_ALERT)),
                copies.getTranslation(getString(R.string.TUTO_ACTIVE_ALERT_DESC))))
        pages.add(PagerContent(2,
                copies.getTranslation(getString(R.string.TUTO_CLOUD_SAVE)),
                copies.getTranslation(getString(R.string.TUTO_CLOUD_SAVE_DESC))))
        pages.add(PagerContent(4,
                copies.getTranslation(getString(R.string.TUTO_NOTIFY_ALERTS)),
                copies.getTranslation(getString(R.string.TUTO_NOTIFY_ALERTS_DESC))))
        return pages
    }

    private fun buildDissuadePages(): MutableList<PagerContent> {
        val copies = StringCache.getInstance()
        pages = arrayListOf()
        // Dissuade pages carry only a title; their description argument is null.
        pages.add(PagerContent(0, copies.getTranslation(getString(R.string.TUTO_DISSUADE)), null))
        pages.add(PagerContent(1, copies.getTranslation(getString(R.string.TUTO_LEGAL_EVIDENCE)), null))
        return pages
    }

    // OVERRIDE BASE
    override fun handleBottomClick() {
        // Base tutorial types keep the base behaviour. Of the remaining types, 7, 6 and 5 close
        // the screen, 3 opens the FAQs, and any other type does nothing on click.
        if (TutorialBaseActivity.isBaseTutorial(tutorialType))
            super.handleBottomClick()
        else when (tutorialType) {
            7,
            6,
            5 -> finish()
            // finish is not called here, so the tutorial stays underneath FaqsActivity and returns
            // when the user goes back.
            3 -> startActivity(Intent(this, FaqsActivity::class.java))
        }
    }

    /**
     * Types 5 and 7 set the TUTORIAL_UNDERSTOOD label at once without touching visibility. Types 1
     * and 11 use the base setup unchanged. Any other type leaves the button as the layout defines
     * it.
     */
    override fun setUpPager() {
        when (tutorialType) {
            5 -> {
                binding.textBottom.text = StringCache.getInstance().getTranslation(getString(R.string.TUTORIAL_UNDERSTOOD))
            }
            7 -> {
                binding.textBottom.text = StringCache.getInstance().getTranslation(getString(R.string.TUTORIAL_UNDERSTOOD))
            }
            2,
            3,
            6 -> {
                // hide the bottom button until the last page is shown
                binding.textBottom.visibility = View.GONE

                binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageSelected(position: Int) {
                        // Example: type 2 builds three pages, so the button appears at position 2
                        // and hides again when the user swipes back to 1. Type 6 has two pages, so
                        // the button appears at position 1.
                        if (position == pages.size - 1) {
                            binding.textBottom.visibility = View.VISIBLE
                            // The label is chosen again on each arrival at the last page. Used as
                            // an expression, the when must be exhaustive, hence the empty-string
                            // else.
                            binding.textBottom.text = when (tutorialType) {
                                6 -> StringCache.getInstance().getTranslation(getString(R.string.TUTORIAL_UNDERSTOOD))
                                3 -> StringCache.getInstance().getTranslation(getString(R.string.MORE_FREQUENTLY_QUESTIONS))
                                2 -> StringCache.getInstance().getTranslation(getString(R.string.ADD_TRUSTED_PHONES))
                                else -> ""
                            }
                        } else {
                            binding.textBottom.visibility = View.GONE
                        }
                    }
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }
            11 -> {
                super.setUpPager()
            }
            1 -> super.setUpPager()
        }
    }
}
