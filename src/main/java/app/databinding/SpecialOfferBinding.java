/*
 * Bundles the special offer screen's views into final public fields, set once by the constructor,
 * so the fragment can reach each one without further lookups. getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_special_offer that SpecialOfferFragment keeps; the fragment looks each one up
 * and fails on a missing one before building this holder.
 */
public final class SpecialOfferBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView benefitsRV;

  @NonNull
  public final TextView cancelTV;

  /**
   * grabDealBtn is a ConstraintLayout like rootView, so the constructor call would still compile
   * if the two were swapped.
   */
  @NonNull
  public final ConstraintLayout grabDealBtn;

  @NonNull
  public final TextView percentageTV;

  @NonNull
  public final TextView priceTV;

  @NonNull
  public final TextView privacyPolicyTV;

  /**
   * Typed as plain View, so only View members are available on it.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView subscribeTV;

  @NonNull
  public final TextView termsOfUseTV;

  /**
   * Six TextView parameters are spread through this list, so their order must match the call that
   * builds this holder.
   */
  public SpecialOfferBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView benefitsRV,
      @NonNull TextView cancelTV, @NonNull ConstraintLayout grabDealBtn,
      @NonNull TextView percentageTV, @NonNull TextView priceTV, @NonNull TextView privacyPolicyTV,
      @NonNull View separatorView, @NonNull TextView subscribeTV, @NonNull TextView termsOfUseTV) {
    this.rootView = rootView;
    this.benefitsRV = benefitsRV;
    this.cancelTV = cancelTV;
    this.grabDealBtn = grabDealBtn;
    this.percentageTV = percentageTV;
    this.priceTV = priceTV;
    this.privacyPolicyTV = privacyPolicyTV;
    this.separatorView = separatorView;
    this.subscribeTV = subscribeTV;
    this.termsOfUseTV = termsOfUseTV;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
