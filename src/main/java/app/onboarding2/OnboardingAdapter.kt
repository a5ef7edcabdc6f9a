/*
 * Turns a fixed list of onboarding items into pages: each view holder inflates one onboarding_view
 * layout, and binding copies the item's animation file, title and body into it.
 */
package app.onboarding2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import databinding.OnboardingViewBinding

class OnboardingAdapter(private val items: List<OnboardingItemData>) : RecyclerView.Adapter<OnboardingViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Passing false lets the RecyclerView attach the inflated view itself.
    val binding = inflater.inflate(R.layout.onboarding_view, parent, false)
    return OnboardingViewHolder(OnboardingViewBinding.bind(binding))
  }

  override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
    val item = items[position]
    holder.bind.lottieAnimationView.setAnimation(item.animationFile)
    holder.bind.tvTitle.setText(item.title)
    holder.bind.tvBody.setText(item.body)
  }

  override fun getItemCount(): Int = items.size
}
