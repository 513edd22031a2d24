/*
 * Holds direct references to the views of the activity_credit_card layout so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated tree straight to bind. bind
 * looks up eighteen child views by ID in a fixed order. It builds the object only when all of them
 * are found, and otherwise throws, naming the first absent ID. The fields are final and set once,
 * so the binding reflects the tree as it was when bind ran.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityCreditCardBinding implements ViewBinding {
  /**
   * The inflated layout's top view, exposed through getRoot; bind takes it from its argument by
   * cast, not by lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView CardViewNewOrderCard;

  @NonNull
  public final AppCompatEditText amountToPay;

  @NonNull
  public final AppCompatButton btnAddCard;

  @NonNull
  public final AppCompatButton btnDeleteCard;

  @NonNull
  public final AppCompatButton btnPayment;

  @NonNull
  public final AppCompatEditText creditCardBox;

  @NonNull
  public final AppCompatEditText cvvBox;

  @NonNull
  public final LinearLayout llAddCard;

  @NonNull
  public final LinearLayout llPaymentEditCard;

  @NonNull
  public final TextInputEditText mmBox;

  @NonNull
  public final AppCompatEditText notes;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final RelativeLayout rvPaymentCard;

  @NonNull
  public final Spinner spPaymentCards;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatEditText yyBox;

  @NonNull
  public final AppCompatEditText yyBoxStrip;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; the constructor only stores the references.
   */
  private ActivityCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView CardViewNewOrderCard, @NonNull AppCompatEditText amountToPay,
      @NonNull AppCompatButton btnAddCard, @NonNull AppCompatButton btnDeleteCard,
      @NonNull AppCompatButton btnPayment, @NonNull AppCompatEditText creditCardBox,
      @NonNull AppCompatEditText cvvBox, @NonNull LinearLayout llAddCard,
      @NonNull LinearLayout llPaymentEditCard, @NonNull TextInputEditText mmBox,
      @NonNull AppCompatEditText notes, @NonNull RecyclerView rvCardList,
      @NonNull RelativeLayout rvPaymentCard, @NonNull Spinner spPaymentCards,
      @NonNull TextView tvAddCard, @NonNull TextView tvTitle, @NonNull AppCompatEditText yyBox,
      @NonNull AppCompatEditText yyBoxStrip) {
    this.rootView = rootView;
    this.CardViewNewOrderCard = CardViewNewOrderCard;
    this.amountToPay = amountToPay;
    this.btnAddCard = btnAddCard;
    this.btnDeleteCard = btnDeleteCard;
    this.btnPayment = btnPayment;
    this.creditCardBox = creditCardBox;
    this.cvvBox = cvvBox;
    this.llAddCard = llAddCard;
    this.llPaymentEditCard = llPaymentEditCard;
    this.mmBox = mmBox;
    this.notes = notes;
    this.rvCardList = rvCardList;
    this.rvPaymentCard = rvPaymentCard;
    this.spPaymentCards = spPaymentCards;
    this.tvAddCard = tvAddCard;
    this.tvTitle = tvTitle;
    this.yyBox = yyBox;
    this.yyBoxStrip = yyBoxStrip;
  }

  /**
   * Returns the narrowed LinearLayout type rather than View, which the ViewBinding interface
   * allows as a covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment forced to false, so parent only supplies layout params, then adds the
   * view by hand. A true attachToParent therefore needs a non-null parent, or addView throws
   * NullPointerException. Binding runs after attaching, so a missing view still throws after the
   * root is already in parent.
   */
  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in field-name order, so when several views are absent only the first in that order
   * is reported, e.g. CardViewNewOrderCard before cvvBox. findChildViewById searches below
   * rootView, not rootView itself. A view found under an ID but of a different class than the
   * local's type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityCreditCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.CardViewNewOrderCard;
      CardView CardViewNewOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (CardViewNewOrderCard == null) {
        break missingId;
      }

      id = R.id.amountToPay;
      AppCompatEditText amountToPay = ViewBindings.findChildViewById(rootView, id);
      if (amountToPay == null) {
        break missingId;
      }

      id = R.id.btn_add_card;
      AppCompatButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btn_delete_card;
      AppCompatButton btnDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCard == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      AppCompatButton btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.creditCardBox;
      AppCompatEditText creditCardBox = ViewBindings.findChildViewById(rootView, id);
      if (creditCardBox == null) {
        break missingId;
      }

      id = R.id.cvvBox;
      AppCompatEditText cvvBox = ViewBindings.findChildViewById(rootView, id);
      if (cvvBox == null) {
        break missingId;
      }

      id = R.id.ll_add_card;
      LinearLayout llAddCard = ViewBindings.findChildViewById(rootView, id);
      if (llAddCard == null) {
        break missingId;
      }

      id = R.id.llPaymentEditCard;
      LinearLayout llPaymentEditCard = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentEditCard == null) {
        break missingId;
      }

      id = R.id.mmBox;
      TextInputEditText mmBox = ViewBindings.findChildViewById(rootView, id);
      if (mmBox == null) {
        break missingId;
      }

      id = R.id.notes;
      AppCompatEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.rv_card_list;
      RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }

      id = R.id.rv_payment_card;
      RelativeLayout rvPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentCard == null) {
        break missingId;
      }

      id = R.id.sp_payment_cards;
      Spinner spPaymentCards = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentCards == null) {
        break missingId;
      }

      id = R.id.tv_add_card;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yyBox;
      AppCompatEditText yyBox = ViewBindings.findChildViewById(rootView, id);
      if (yyBox == null) {
        break missingId;
      }

      id = R.id.yyBoxStrip;
      AppCompatEditText yyBoxStrip = ViewBindings.findChildViewById(rootView, id);
      if (yyBoxStrip == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the layout's top view
      // to be a LinearLayout, else ClassCastException.
      return new ActivityCreditCardBinding((LinearLayout) rootView, CardViewNewOrderCard,
          amountToPay, btnAddCard, btnDeleteCard, btnPayment, creditCardBox, cvvBox, llAddCard,
          llPaymentEditCard, mmBox, notes, rvCardList, rvPaymentCard, spPaymentCards, tvAddCard,
          tvTitle, yyBox, yyBoxStrip);
    }
    // getResourceName gives the package:type/entry form, so a missing cvvBox yields a message
    // ending in id/cvvBox.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning null, so the @NonNull return of bind holds on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
