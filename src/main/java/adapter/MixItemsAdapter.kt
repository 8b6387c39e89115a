/*
 * Shows one category page's mixes as grid cells, each bound from the Mix at that position in a
 * list the adapter keeps for its whole life and never reports changes to. MixesPagerAdapter builds
 * a fresh instance on every page bind, which is how a page picks up new mixes. A tap leaves
 * through the fragment's navigation controller with the mix id in the arguments. A long press goes
 * to the fragment's view model as a delete event.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.model.Mix
import app.mixes.MixEvent
import app.shared.AppUtils
import com.elnovo.gigihadid_wallpaper.R
import com.elnovo.gigihadid_wallpaper.ui.mixes.MixesFragment

/**
 * The mixes of one page: picture (else the first sound's icon) and title. A tap opens the player
 * on the mix and starts it; a long press on a custom mix deletes it.
 */
class MixItemsAdapter(
    private val fragment: MixesFragment,
    private val mixes: List<Mix>,
) : RecyclerView.Adapter<MixItemsAdapter.Holder>() {

    /**
     * Looks up both views once per inflated cell, so binding only sets their content.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.mix_image_iv)
        val title: TextView = view.findViewById(R.id.mix_title_tv)
    }

    override fun getItemCount() = mixes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_mix, parent, false))

    /**
     * Cells are reused, so every bind sets the title, the image and both listeners again,
     * replacing whatever the previous mix left.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val mix = mixes[position]
        holder.title.text = mix.title
        if (mix.imageUri != null) {
            holder.image.setImageURI(mix.imageUri)
        } else {
            // A mix with no image and no sounds passes resource id 0.
            holder.image.setImageResource(mix.sounds.firstOrNull()?.icon ?: 0)
        }
        // The bundle keys are plain strings and must match the ones the player screen reads its
        // arguments under.
        holder.itemView.setOnClickListener {
            AppUtils.findNavController(fragment).navigate(R.id.action_navigation_mixes_to_playerFragment,
                bundleOf("MIX_ID_KEY" to mix.id, "IS_START_PLAYING_ARG" to true))
        }
        holder.itemView.setOnLongClickListener {
            if (mix.isCustom) fragment.viewModel.handleEvent(MixEvent.Delete(mix))
            // Returning isCustom marks the long press as handled only for custom mixes; for
            // built-in ones it is left unhandled.
            mix.isCustom
        }
    }
}
