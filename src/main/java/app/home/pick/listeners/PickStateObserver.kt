/*
 * Maps the pick page's load state onto the fragment adapter's empty view. State 2 enables the
 * current empty view and 3 disables it; any other value, null included, builds a fresh error view,
 * installs it as the empty view and enables it.
 */
package app.home.pick.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ho.seagull.R
import com.ho.seagull.ui.main.mail.pick.PickFragment

class PickStateObserver<T>(private val fragment: PickFragment) : Observer<T> {
    override fun onChanged(t: T) {
        when(t as Int?) {
            2 -> {
                PickFragment.adapterOf(fragment).isUseEmpty = true
            }

            3 -> {
                PickFragment.adapterOf(fragment).isUseEmpty = false
            }
            else -> {
                // Any other state shows the error view; clicking it reloads
                val adapter = PickFragment.adapterOf(fragment)
                // The RecyclerView only supplies layout params here; passing false keeps the view
                // unattached so the adapter can add it.
                val errorView = fragment.layoutInflater.inflate(R.layout.view_loading_error, fragment.findCachedViewById(R.id.rlv_home) as RecyclerView, false)
                errorView.setOnClickListener(PickFragmentClickListener(fragment))
                adapter.setEmptyView(errorView)
                PickFragment.adapterOf(fragment).isUseEmpty = true
            }
        }
    }
}
