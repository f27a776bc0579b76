/*
 * Turns a color resource into a drawable; requireContext throws if the fragment is not attached.
 */
package app.util.resource

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object ColorResolver {
    fun getColorDrawable(fragment: Fragment, id: Int) =
        ColorDrawable(ContextCompat.getColor(fragment.requireContext(), id))
}
