/*
 * Full-screen splash fragment that scales its root view up and waits. It then clears a stored
 * first-run preference if allowed and navigates to the mix screen. The window layout flag added
 * when the view is created is removed when the view is destroyed. The timed sequence runs only on
 * a fresh creation, so a restored fragment neither replays the animation nor navigates again.
 */
package com.elnovo.gigihadid_wallpaper.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elnovo.gigihadid_wallpaper.R
import com.elnovo.gigihadid_wallpaper.databinding.FragmentGreetingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.preference.PreferenceManager

/**
 * Shows the greeting animation, then moves on to the mix screen.
 */
class GreetingFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * hierarchy after it is destroyed.
     */
    private var binding: FragmentGreetingBinding? = null

    /**
     * When false, the first-run preference stays untouched, but navigation still happens.
     */
    var saveFirstRunFlag: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val root = inflater.inflate(R.layout.fragment_greeting, container, false)
        binding = FragmentGreetingBinding.bind(root)

        binding?.let {
            return it.root
        }

        return root
    }

    override fun onDestroyView() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            binding!!.root.animate().setDuration(3000).scaleX(1.3f).scaleY(1.3f)
            lifecycleScope.launch(Dispatchers.Default) {
                // The 3500 ms wait outlasts the 3000 ms scale animation, so navigation follows the
                // end of the animation.
                delay(3500)
                withContext(Dispatchers.Main) {
                    if (PreferenceManager.getDefaultSharedPreferences(requireContext())
                            .getBoolean("is_first_run", true)
                    ) {
                        if (saveFirstRunFlag) {
                            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                                .putBoolean("is_first_run", false).apply()
                        }

                    }
                    findNavController().navigate(R.id.action_global_to_mixFragment)

                }
            }
        }
    }
}
