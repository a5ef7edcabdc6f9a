package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.RecommendationBinding

/** The card shown when the user has no recommendations, with a button to edit the preferences. */
class RecommendationEmptyCard(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding = RecommendationBinding.inflate(LayoutInflater.from(context), this)

    fun setOnEditRecommendation(action: () -> Unit) = binding.btEditRecommendation.setOnClickListener { action() }
}
