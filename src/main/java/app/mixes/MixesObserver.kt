/*
 * Rebuilds the mixes pager whenever the category list changes: a new pager adapter over the
 * categories, a tab selection listener, and a TabLayoutMediator that builds tabs via TabFactory
 * and keeps them in step with the pager. It then adjusts the tab strip's end padding and child
 * margins to tighten spacing.
 */
package app.mixes

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.elnovo.gigihadid_wallpaper.ui.mixes.MixesFragment
import adapter.MixesPagerAdapter
import app.model.SoundCategory

class MixesObserver(private val fragment: MixesFragment) : Observer<List<SoundCategory>> {
    override fun onChanged(categories: List<SoundCategory>) {
        fragment.binding.apply {
            mixVp.adapter = MixesPagerAdapter(fragment, categories)

            tabLayout.addOnTabSelectedListener(TabSelectionListener(fragment))

            TabLayoutMediator(
                tabLayout,
                mixVp,
                TabFactory(categories, fragment)
            ).attach()

            // The 40 px end padding matches the -40 end margins set below, and with clipToPadding
            // off, content may draw into that padding.
            tabLayout.setPadding(0, 0, 40, 0)

            tabLayout.clipToPadding = false

            // Pull the tabs closer together with a negative end margin on each tab view
            for (i in 0..2) {
                val tab: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                val tabChildCount = tab.childCount
                for (j in 0 until tabChildCount) {
                    val tabViewChild: View = tab.getChildAt(j)
                    val layoutParams = tabViewChild.layoutParams as LinearLayout.LayoutParams
                    layoutParams.marginEnd = -40
                    tabViewChild.layoutParams = layoutParams
                    tabLayout.requestLayout()
                }

            }
        }
    }
}
