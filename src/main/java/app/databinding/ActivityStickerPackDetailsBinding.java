/*
 * Binds the views of activity_sticker_pack_details. inflate creates the layout with no parent and
 * hands its root to bind, which looks up 34 child ids with ViewBindings.findChildViewById, casts
 * each to the type of the constructor parameter at the same position, and passes the root as
 * rootLayout. The ids are given in sorted name order, and the fields follow that order under names
 * of their own; the getters at the end give each field back under the name of the id it came from.
 * A new view goes at its sorted place in the fields, the constructor, bind and the getters.
 */
package app.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the 35 views of a full-screen layout. Every field is final and set once by the
 * constructor.
 */
public final class ActivityStickerPackDetailsBinding {

	// views
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	/**
	 * Despite its name, coordinatorLayout is typed as a ConstraintLayout.
	 */
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout coordinatorLayout;
	/**
	 * Filled from R.id.addToWhatsappButton; the ConstraintLayout above it comes from
	 * R.id.addToWhatsAppCL.
	 */
	@NonNull public final android.widget.FrameLayout primaryFrame;
	/**
	 * Filled from R.id.alreadyAddedText.
	 */
	@NonNull public final android.widget.TextView titleView;
	/**
	 * Filled from R.id.alreadyAddedTextFab, which must be a FloatingActionButton for bind's cast
	 * to pass.
	 */
	@NonNull public final com.google.android.material.floatingactionbutton.FloatingActionButton fabButton;
	/**
	 * Filled from R.id.author.
	 */
	@NonNull public final android.widget.TextView subtitleView;
	/**
	 * Filled from R.id.backButton.
	 */
	@NonNull public final android.widget.ImageView iconOne;
	/**
	 * Filled from R.id.bannerContainer.
	 */
	@NonNull public final android.widget.FrameLayout secondaryFrame;
	/**
	 * Filled from R.id.cancelAnytimeTV.
	 */
	@NonNull public final android.widget.TextView captionView;
	/**
	 * Filled from R.id.deleteIv.
	 */
	@NonNull public final android.widget.ImageView thumbnailView;
	/**
	 * Filled from R.id.description; the View below it comes from R.id.divider.
	 */
	@NonNull public final androidx.appcompat.widget.AppCompatTextView nameView;
	/**
	 * Typed as a plain View, so any widget passed here is accepted.
	 */
	@NonNull public final android.view.View dividerView;
	/**
	 * Filled from R.id.downloadedTV, which must be an AppCompatTextView.
	 */
	@NonNull public final androidx.appcompat.widget.AppCompatTextView priceView;
	/**
	 * Filled from R.id.howToUseTv.
	 */
	@NonNull public final android.widget.TextView detailView;
	/**
	 * Filled from R.id.imgViewToolbar.
	 */
	@NonNull public final android.widget.ImageView badgeView;
	/**
	 * Filled from R.id.likesTV, which must be an AppCompatTextView.
	 */
	@NonNull public final androidx.appcompat.widget.AppCompatTextView labelView;
	/**
	 * Filled from R.id.mainBtnIcon.
	 */
	@NonNull public final androidx.appcompat.widget.AppCompatImageView checkIcon;
	/**
	 * Filled from R.id.nativeAdLayout.
	 */
	@NonNull public final android.widget.FrameLayout overlayFrame;
	/**
	 * Filled from R.id.nativeFrameLayout.
	 */
	@NonNull public final android.widget.FrameLayout footerFrame;
	/**
	 * Filled from R.id.noConnection, which must be a LinearLayout.
	 */
	@NonNull public final android.widget.LinearLayout linksLayout;
	/**
	 * Filled from R.id.packName.
	 */
	@NonNull public final android.widget.TextView hintView;
	/**
	 * Filled from R.id.premiumBannerFrame.
	 */
	@NonNull public final android.widget.FrameLayout actionFrame;
	/**
	 * Filled from R.id.premiumCL.
	 */
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
	/**
	 * Filled from R.id.premiumIV.
	 */
	@NonNull public final android.widget.ImageView arrowView;
	/**
	 * Filled from R.id.premiumTag.
	 */
	@NonNull public final androidx.appcompat.widget.AppCompatImageView pinIcon;
	/**
	 * Filled from R.id.privacyPolicyTV.
	 */
	@NonNull public final android.widget.TextView counterView;
	/**
	 * Filled from R.id.shareTV, which must be an ImageView for bind's cast to pass.
	 */
	@NonNull public final android.widget.ImageView previewImage;
	/**
	 * Filled from R.id.stickerList, which must be a BottomFadingRecyclerView.
	 */
	@NonNull public final com.fp.stickerbox.custom_view.BottomFadingRecyclerView fadingRecycler;
	/**
	 * Filled from R.id.stickerPackAnimationIndicator.
	 */
	@NonNull public final androidx.appcompat.widget.AppCompatImageView emptyIcon;
	/**
	 * Filled from R.id.subscribeBtn, which must be a LinearLayout.
	 */
	@NonNull public final android.widget.LinearLayout actionsLayout;
	/**
	 * Filled from R.id.subscriptionCL.
	 */
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
	/**
	 * Filled from R.id.termsOfServices.
	 */
	@NonNull public final android.widget.TextView statusView;
	/**
	 * Filled from R.id.textAdder.
	 */
	@NonNull public final android.widget.TextView timeView;
	/**
	 * Filled from R.id.trayImage.
	 */
	@NonNull public final android.widget.ImageView avatarView;
	/**
	 * Filled from R.id.viewsTV, the last id bind looks up.
	 */
	@NonNull public final androidx.appcompat.widget.AppCompatTextView titleBarLabel;


	/**
	 * All 35 views are taken by position, in field order. Many share a type: 8 TextViews, 6
	 * ImageViews, 5 FrameLayouts, 4 ConstraintLayouts, 4 AppCompatTextViews, 3 AppCompatImageViews
	 * and 2 LinearLayouts. Swapping two arguments of the same type compiles without error and only
	 * shows up at runtime as the wrong view in a field. When adding or removing a view, change the
	 * field, the parameter and the assignment together, at the same position.
	 */
	public ActivityStickerPackDetailsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,@NonNull androidx.constraintlayout.widget.ConstraintLayout coordinatorLayout,@NonNull android.widget.FrameLayout primaryFrame,@NonNull android.widget.TextView titleView,@NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fabButton,@NonNull android.widget.TextView subtitleView,@NonNull android.widget.ImageView iconOne,@NonNull android.widget.FrameLayout secondaryFrame,@NonNull android.widget.TextView captionView,@NonNull android.widget.ImageView thumbnailView,@NonNull androidx.appcompat.widget.AppCompatTextView nameView,@NonNull android.view.View dividerView,@NonNull androidx.appcompat.widget.AppCompatTextView priceView,@NonNull android.widget.TextView detailView,@NonNull android.widget.ImageView badgeView,@NonNull androidx.appcompat.widget.AppCompatTextView labelView,@NonNull androidx.appcompat.widget.AppCompatImageView checkIcon,@NonNull android.widget.FrameLayout overlayFrame,@NonNull android.widget.FrameLayout footerFrame,@NonNull android.widget.LinearLayout linksLayout,@NonNull android.widget.TextView hintView,@NonNull android.widget.FrameLayout actionFrame,@NonNull androidx.constraintlayout.widget.ConstraintLayout cardLayout,@NonNull android.widget.ImageView arrowView,@NonNull androidx.appcompat.widget.AppCompatImageView pinIcon,@NonNull android.widget.TextView counterView,@NonNull android.widget.ImageView previewImage,@NonNull com.fp.stickerbox.custom_view.BottomFadingRecyclerView fadingRecycler,@NonNull androidx.appcompat.widget.AppCompatImageView emptyIcon,@NonNull android.widget.LinearLayout actionsLayout,@NonNull androidx.constraintlayout.widget.ConstraintLayout bottomLayout,@NonNull android.widget.TextView statusView,@NonNull android.widget.TextView timeView,@NonNull android.widget.ImageView avatarView,@NonNull androidx.appcompat.widget.AppCompatTextView titleBarLabel) {
		// Stored in parameter order; nothing here looks views up or checks them, so the
		// constructor takes whatever bind or another caller passes.
		this.rootLayout = rootLayout;
		this.coordinatorLayout = coordinatorLayout;
		this.primaryFrame = primaryFrame;
		this.titleView = titleView;
		this.fabButton = fabButton;
		this.subtitleView = subtitleView;
		this.iconOne = iconOne;
		this.secondaryFrame = secondaryFrame;
		this.captionView = captionView;
		this.thumbnailView = thumbnailView;
		this.nameView = nameView;
		this.dividerView = dividerView;
		this.priceView = priceView;
		this.detailView = detailView;
		this.badgeView = badgeView;
		this.labelView = labelView;
		this.checkIcon = checkIcon;
		this.overlayFrame = overlayFrame;
		this.footerFrame = footerFrame;
		this.linksLayout = linksLayout;
		this.hintView = hintView;
		this.actionFrame = actionFrame;
		this.cardLayout = cardLayout;
		this.arrowView = arrowView;
		this.pinIcon = pinIcon;
		this.counterView = counterView;
		this.previewImage = previewImage;
		this.fadingRecycler = fadingRecycler;
		this.emptyIcon = emptyIcon;
		this.actionsLayout = actionsLayout;
		this.bottomLayout = bottomLayout;
		this.statusView = statusView;
		this.timeView = timeView;
		this.avatarView = avatarView;
		this.titleBarLabel = titleBarLabel;
	}

	// activity_sticker_pack_details: ServerStickerPackDetailsActivity reads each view by its layout id name
	public static ActivityStickerPackDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// With a null parent and attachToRoot false the root stays unattached, and its layout_
		// attributes are not turned into layout params until it is added to a parent.
		return bind(inflater.inflate(com.fp.stickerbox.R.layout.activity_sticker_pack_details, null, false));
	}

	/**
	 * Also wraps a root inflated elsewhere. A root that is not a ConstraintLayout, or a found view
	 * whose class differs from its cast, throws ClassCastException. findChildViewById searches
	 * only root's children and their subtrees, not root itself, so a root carrying one of these
	 * ids does not count as that view.
	 */
	public static ActivityStickerPackDetailsBinding bind(@NonNull android.view.View root) {
		return new ActivityStickerPackDetailsBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
				(androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.addToWhatsAppCL),
				(android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.addToWhatsappButton),
				(android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.alreadyAddedText),
				(com.google.android.material.floatingactionbutton.FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.alreadyAddedTextFab),
				(android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.author),
				(android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.backButton),
				(android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.bannerContainer),
				(android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.cancelAnytimeTV),
				(android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.deleteIv),
				(androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.description),
				(android.view.View) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.divider),
				(androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.downloadedTV),
				(android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.howToUseTv),
				(android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.imgViewToolbar),
				(androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.likesTV),
				(androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.mainBtnIcon),
				(android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.nativeAdLayout),
				(android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.nativeFrameLayout),
				(android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.noConnection),
				(android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.packName),
				(android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.premiumBannerFrame),
				(androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.premiumCL),
				(android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.premiumIV),
				(androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.premiumTag),
				(android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.privacyPolicyTV),
				(android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.shareTV),
				(com.fp.stickerbox.custom_view.BottomFadingRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.stickerList),
				(androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.stickerPackAnimationIndicator),
				(android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.subscribeBtn),
				(androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.subscriptionCL),
				(android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.termsOfServices),
				(android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.textAdder),
				(android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.trayImage),
				(androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.fp.stickerbox.R.id.viewsTV));
	}

	/**
	 * Same view as rootLayout. Each getter below returns the field that bind filled from the id
	 * its name repeats, e.g. getPackName gives hintView, found under R.id.packName.
	 */
	public androidx.constraintlayout.widget.ConstraintLayout getRoot() { return rootLayout; }
	/**
	 * coordinatorLayout holds the ConstraintLayout found under R.id.addToWhatsAppCL.
	 */
	public androidx.constraintlayout.widget.ConstraintLayout getAddToWhatsAppCL() { return coordinatorLayout; }
	public android.widget.FrameLayout getAddToWhatsappButton() { return primaryFrame; }
	public android.widget.TextView getAlreadyAddedText() { return titleView; }
	public com.google.android.material.floatingactionbutton.FloatingActionButton getAlreadyAddedTextFab() { return fabButton; }
	public android.widget.TextView getAuthor() { return subtitleView; }
	public android.widget.ImageView getBackButton() { return iconOne; }
	public android.widget.FrameLayout getBannerContainer() { return secondaryFrame; }
	public android.widget.TextView getCancelAnytimeTV() { return captionView; }
	public android.widget.ImageView getDeleteIv() { return thumbnailView; }
	public androidx.appcompat.widget.AppCompatTextView getDescription() { return nameView; }
	/**
	 * The only getter typed as plain View; callers needing a subclass must cast.
	 */
	public android.view.View getDivider() { return dividerView; }
	public androidx.appcompat.widget.AppCompatTextView getDownloadedTV() { return priceView; }
	public android.widget.TextView getHowToUseTv() { return detailView; }
	public android.widget.ImageView getImgViewToolbar() { return badgeView; }
	public androidx.appcompat.widget.AppCompatTextView getLikesTV() { return labelView; }
	public androidx.appcompat.widget.AppCompatImageView getMainBtnIcon() { return checkIcon; }
	public android.widget.FrameLayout getNativeAdLayout() { return overlayFrame; }
	public android.widget.FrameLayout getNativeFrameLayout() { return footerFrame; }
	public android.widget.LinearLayout getNoConnection() { return linksLayout; }
	public android.widget.TextView getPackName() { return hintView; }
	public android.widget.FrameLayout getPremiumBannerFrame() { return actionFrame; }
	public androidx.constraintlayout.widget.ConstraintLayout getPremiumCL() { return cardLayout; }
	public android.widget.ImageView getPremiumIV() { return arrowView; }
	public androidx.appcompat.widget.AppCompatImageView getPremiumTag() { return pinIcon; }
	public android.widget.TextView getPrivacyPolicyTV() { return counterView; }
	public android.widget.ImageView getShareTV() { return previewImage; }
	public com.fp.stickerbox.custom_view.BottomFadingRecyclerView getStickerList() { return fadingRecycler; }
	public androidx.appcompat.widget.AppCompatImageView getStickerPackAnimationIndicator() { return emptyIcon; }
	public android.widget.LinearLayout getSubscribeBtn() { return actionsLayout; }
	public androidx.constraintlayout.widget.ConstraintLayout getSubscriptionCL() { return bottomLayout; }
	public android.widget.TextView getTermsOfServices() { return statusView; }
	public android.widget.TextView getTextAdder() { return timeView; }
	public android.widget.ImageView getTrayImage() { return avatarView; }
	public androidx.appcompat.widget.AppCompatTextView getViewsTV() { return titleBarLabel; }
}
