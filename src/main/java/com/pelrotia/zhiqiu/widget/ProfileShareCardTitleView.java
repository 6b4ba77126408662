/*
 * Builds a share-card title area in one of two modes, chosen by how many image URLs are passed.
 * Fewer than six inflates a data-bound layout that shows a count label and the title text. Six or
 * more sets a background, stacks the first six images as rotated cards at fixed offsets, and adds
 * a styled title with an underline image. bindCards is the entry point and stores the list, title
 * and count. setTitleOnly reuses them to rebuild with a new title, so bindCards must run first.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.chinatelecom.account.sdk.R;

import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.main.core.common.widget.view.helper.ViewHelper;
import app.databinding2.TextPairBinding2;
import app.camera.resource.CameraResourceLoader;

import java.text.MessageFormat;
import java.util.List;

public class ProfileShareCardTitleView extends FrameLayout {
	public TextPairBinding2 binding;
	public List<String> titles;
	public String title;
	public int count;

	public ProfileShareCardTitleView(@NonNull Context context) {
		super(context);
	}

	public ProfileShareCardTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public ProfileShareCardTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Card size in pixels, converted once when the class loads.
	 */
	public static final int cardWidth = ViewUtils.dp(88);
	public static final int cardHeight = ViewUtils.dp(101);
	/**
	 * Parallel per-card tables indexed 0 to 5: rotation in degrees, plus right and top margins in
	 * dp, converted at use. Card 0, for instance, is turned -10 degrees and sits 47dp from the top
	 * and 203dp from the right edge.
	 */
	public static final float[] cardRotations = new float[]{-10, 0, -5, 0, -3, 3};
	public static final int[] cardRightMargins = new int[]{203, 115, 27, 201, 111, 29};
	public static final int[] cardTopMargins = new int[]{47, 43, 43, 135, 132, 134};

	/**
	 * Reads titles, so it can run only after bindCards has stored the list. In the six-or-more
	 * mode, each call adds a new title and line view; bindCards keeps these from piling up by
	 * clearing all children first.
	 */
	private void setTitle(String text) {
	    this.title = text;
		if (binding == null || (titles.size() >= 6)) {
			TextView titleTextView = new TextView(getContext());
			titleTextView.setTextColor(ViewHelper.getColor(R.color.black));
			titleTextView.setTextSize(20);
			titleTextView.setRotation(-7);
			titleTextView.setText(text);

			// The font is optional; without it, the default typeface stays.
			Typeface typeface = CameraResourceLoader.loadTypeface("qiantuxianmoti");
			if (typeface != null) {
				titleTextView.setTypeface(typeface);
			}

			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.END;
			layoutParams.setMargins(0, ViewUtils.dp(24), ViewUtils.dp(50), 0);
			addView(titleTextView, layoutParams);

			ImageView lineImageView=new ImageView(getContext());
			lineImageView.setImageResource(R.mipmap.icon_share_line);
			titleTextView.requestLayout();
			LayoutParams layoutParams2=new LayoutParams(ViewUtils.dp(164), ViewUtils.dp(24));
			layoutParams2.gravity = Gravity.END;
			layoutParams2.setMargins(0, ViewUtils.dp(45), ViewUtils.dp(36), 0);
			addView(lineImageView,layoutParams2);
		} else {
			binding.valueText.setText(text);
		}
	}

	public void bindCards(List<String> list, String text, int count) {
		this.title = text;
		this.titles = list;
		this.count = count;
		// Clears cards and titles from any earlier bind, so binding again replaces the content
		// instead of adding to it.
		removeAllViews();
		if(list.size()<6){
			View inflate = ViewUtils.inflate(R.layout.layout_share_title_less_view);
			binding = DataBindingUtil.bind(inflate);

			// If the inflated layout cannot be bound, the view stays empty and the title is not
			// shown.
			if (binding == null) {
				return;
			}

			// MessageFormat groups digits by locale; count 1234, for example, gives "1,234times"
			// in an English locale.
			binding.label.setText(MessageFormat.format("{0}times", count));
			addView(inflate);
			setTitle(text);
			return;
		}else {
			list.size();
			setBackground(ViewHelper.getDrawable(R.mipmap.icon_profie_share_bg));
			// Only the first six URLs are used; any more are ignored.
			for (int index = 0; index <6; index++) {
				String imageUrl = list.get(index);
				ImageView imageView = new AntiAliasImageView(getContext());
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LayoutParams layoutParams = new LayoutParams(cardWidth, cardHeight);
				imageView.setBackground(ViewHelper.getDrawable(2131231361));
				imageView.setPadding(ViewUtils.dp(6), ViewUtils.dp(6), ViewUtils.dp(6), ViewUtils.dp(19));
				imageView.setRotation(cardRotations[index]);
				ImageLoader.displayImage(imageUrl, imageView, null);
				layoutParams.gravity = Gravity.END;
				layoutParams.setMargins(0, ViewUtils.dp(cardTopMargins[index]), ViewUtils.dp(cardRightMargins[index]), 0);
				addView(imageView, layoutParams);
			}
			setTitle(text);
		}
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Rebinds everything with the stored list and count, so the images are reloaded too.
	 */
	public void setTitleOnly(String title){
	    bindCards(titles, title, count);
	}
}
