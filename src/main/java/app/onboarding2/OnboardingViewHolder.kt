/*
 * Keeps one page's view binding so the adapter can fill it.
 */
package app.onboarding2

import androidx.recyclerview.widget.RecyclerView
import databinding.OnboardingViewBinding

class OnboardingViewHolder(val bind: OnboardingViewBinding) : RecyclerView.ViewHolder(bind.root)
