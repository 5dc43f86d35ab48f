package com.beltera.beltera.usescase.tutorials

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import adapters.StringCache
import app.ui.BaseActivity
import com.beltera.beltera.R
import com.beltera.beltera.databinding.ActivityTutorialBinding
import com.beltera.domain.model.dbo.PagerContent

/**
 * Legacy tutorial pager. The tutorial type comes in "extra_tutorial_type"; createPages gives its
 * pages (title and description each) and the bottom button moves through them. Subclasses build
 * the pages and the bottom button of their own types.
 */
abstract class TutorialBaseActivity : BaseActivity() {
    companion object {
        // Types 1 and 11 use the pages and the bottom button of this base screen.
        fun isBaseTutorial(type: Int): Boolean = type == 1 || type == 11
    }

    lateinit var binding: ActivityTutorialBinding
    var tutorialType: Int = 0
    var pages: MutableList<PagerContent> = arrayListOf()

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial)
        binding.copies = StringCache.getInstance()
        tutorialType = intent.getIntExtra("extra_tutorial_type", 0)
        pages = createPages(tutorialType)
        binding.viewPager.adapter = PagesAdapter(pages)
        binding.textBottom.setOnClickListener { handleBottomClick() }
        setUpPager()
    }

    /** The base tutorials have no pages of their own. */
    open fun createPages(page: Int): MutableList<PagerContent> {
        pages = arrayListOf()
        return pages
    }

    /** Moves to the next page, and closes on the last one. */
    open fun handleBottomClick() {
        if (binding.viewPager.currentItem < pages.size - 1) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        } else {
            finish()
        }
    }

    /** The bottom button reads "next" until the last page. */
    open fun setUpPager() {
        binding.textBottom.text = StringCache.getInstance().getTranslation(getString(R.string.alerttutorial_next))
    }

    private class PagesAdapter(private val items: List<PagerContent>) : PagerAdapter() {
        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = LinearLayout(container.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(TextView(context).apply { text = items[position].title })
                // Some pages have a title only.
                items[position].desc?.let { desc -> addView(TextView(context).apply { text = desc }) }
            }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
