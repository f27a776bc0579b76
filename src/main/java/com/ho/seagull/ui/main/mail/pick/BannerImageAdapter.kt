/*
 * Shows banner entries as rounded, center-cropped images. onCreateHolder builds a bare ImageView
 * for each holder and stores the parent's context. onBindView then loads each entry's image URL
 * with Glide and attaches a click listener that carries that entry.
 */
package com.ho.seagull.ui.main.mail.pick

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ho.seagull.R
import com.ho.seagull.data.model.HomeBanner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import app.home.pick.listeners.BannerClick
import app.home.pick.listeners.CallbackClickListener

class BannerImageAdapter(banners: List<HomeBanner?>) : BannerAdapter<HomeBanner?, BannerImageAdapter.ImageHolder>(banners) {
  /**
   * Set only in onCreateHolder, so reading it before the first holder is made throws.
   */
  lateinit var context: Context

  //更新数据
  override fun onBindView(
      holder: ImageHolder,
      data: HomeBanner?,
      position: Int,
      size: Int
  ) {
    //通过 Glide 库加载网络图片
    Glide.with(holder.itemView)
        .load(data?.imgUrl)
        .placeholder(R.drawable.img_home_banner_default)
        .into(holder.imageView)

    // Rebound on each bind so that a recycled holder's click carries the entry it now shows.
    holder.imageView.setOnClickListener(CallbackClickListener(BannerClick(this, data)))
  }

  override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder? {
    context = parent.context
    val imageView = ImageView(context)
    imageView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    BannerUtils.setBannerRound(imageView, 20f)
    return ImageHolder(imageView)
  }

  class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * onCreateHolder passes an ImageView, so this cast succeeds for holders built there.
     */
    val imageView: ImageView = view as ImageView
  }
}
