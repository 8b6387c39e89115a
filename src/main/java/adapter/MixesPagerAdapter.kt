/*
 * Feeds a pager with one page per entry of categories, in list order. Each page is a two-column
 * grid whose own adapter is a MixItemsAdapter. That adapter is given the mixes filtered for that
 * page's category at bind time.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.SoundCategory
import com.elnovo.gigihadid_wallpaper.ui.mixes.MixesFragment

/**
 * One page per category: a grid of the mixes that hold a sound of that category, custom mixes
 * included.
 */
class MixesPagerAdapter(
    private val fragment: MixesFragment,
    private val categories: List<SoundCategory>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = categories.size

    /**
     * Pages are plain RecyclerViews built in code, so the holder is an empty anonymous subclass
     * with no view lookups.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val page = RecyclerView(parent.context)
        page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        page.layoutManager = GridLayoutManager(parent.context, 2)
        return object : RecyclerView.ViewHolder(page) {}
    }

    /**
     * Reads the view model's mixes at bind time, with null treated as no mixes. A mix whose sounds
     * span two categories appears on both pages.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mixes = fragment.viewModel.mixes.value.orEmpty()
            .filter { mix -> mix.sounds.any { it.category == categories[position] } }
        (holder.itemView as RecyclerView).adapter = MixItemsAdapter(fragment, mixes)
    }
}
