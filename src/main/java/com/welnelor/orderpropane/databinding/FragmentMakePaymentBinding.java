/*
 * Holds typed references to the views of the fragment_make_payment layout under a LinearLayout
 * root: text inputs with their TextInputLayouts, buttons, layout containers, a RecyclerView, a
 * Spinner and two auto-complete text views. Either inflate overload builds the tree with
 * LayoutInflater, optionally adds it to a parent, and hands it to bind. bind searches beneath the
 * root for each required id in a fixed order and calls the private constructor only when every one
 * is found, so no field of a built binding is null. The first missing id ends bind with a
 * NullPointerException naming it, and getRoot returns the root bind was given.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot; every
 * view field is public and final and is set once, in the constructor.
 */
public final class FragmentMakePaymentBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the return type to
     * LinearLayout; bind fills it by casting the view it was given.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The same R.id.CardViewNewOrderCard constant is also looked up by
     * FragmentPaymentHistoryBinding; each binding searches only beneath the root it was given, so
     * the two fields are resolved independently.
     */
    @NonNull
    public final CardView CardViewNewOrderCard;
    @NonNull
    public final TextInputEditText addedCardAmountToPay;
    @NonNull
    public final TextInputEditText addedCardNotes;
    @NonNull
    public final TextInputEditText amountToPay;
    @NonNull
    public final AppCompatButton btnAddCard;
    @NonNull
    public final AppCompatButton btnDeleteCard;
    @NonNull
    public final AppCompatButton btnPayment;
    @NonNull
    public final TextInputLayout cardNumberBox;
    @NonNull
    public final TextInputEditText creditCardBox;
    @NonNull
    public final TextInputEditText cvvBox;
    @NonNull
    public final TextInputLayout cvvLayoutBox;
    /**
     * An AppCompatEditText, unlike the TextInputEditText inputs around it, so
     * TextInputEditText-specific calls do not apply to it.
     */
    @NonNull
    public final AppCompatEditText etOrderId;
    @NonNull
    public final LinearLayout llAddCard;
    @NonNull
    public final LinearLayout llAddedCardFields;
    /**
     * A LinearLayoutCompat, as is llOrderId; the other ll fields are plain LinearLayout, so any
     * cast or reassignment has to match these exact types.
     */
    @NonNull
    public final LinearLayoutCompat llCreditCardFee;
    @NonNull
    public final LinearLayout llMakeFooter;
    @NonNull
    public final LinearLayoutCompat llOrderId;
    @NonNull
    public final LinearLayout llPaymentEditCard;
    @NonNull
    public final LinearLayout llYearMonthBox;
    @NonNull
    public final TextInputEditText mmBox;
    @NonNull
    public final TextInputLayout monthBox;
    @NonNull
    public final NestedScrollView nestedView;
    @NonNull
    public final TextInputEditText notes;
    @NonNull
    public final RecyclerView rvCardList;
    /**
     * Bound as a RelativeLayout from R.id.rv_payment_card; rvCardList is the only RecyclerView in
     * this binding, and casting this field to one would fail.
     */
    @NonNull
    public final RelativeLayout rvPaymentCard;
    @NonNull
    public final Spinner spPaymentCards;
    @NonNull
    public final TextView tvAddCard;
    /**
     * Typed as AppCompatAutoCompleteTextView, as is tvCreditCardFees, which is an EditText
     * subclass, so its text is editable rather than display-only.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView tvAmountToPayFinal;
    @NonNull
    public final AppCompatAutoCompleteTextView tvCreditCardFees;
    @NonNull
    public final TextInputLayout txtLayout;
    @NonNull
    public final TextInputLayout txtLayoutAmount;
    @NonNull
    public final TextInputLayout txtLayoutNotes;
    /**
     * yyBox and yyBoxStrip are the TextInputEditText views, while yyBoxCardConnect and yyBoxStripe
     * are TextInputLayout containers found under their own ids, not derived from the edit texts.
     */
    @NonNull
    public final TextInputEditText yyBox;
    @NonNull
    public final TextInputLayout yyBoxCardConnect;
    @NonNull
    public final TextInputEditText yyBoxStrip;
    @NonNull
    public final TextInputLayout yyBoxStripe;

    private FragmentMakePaymentBinding(@NonNull final LinearLayout rootView,
            @NonNull final CardView CardViewNewOrderCard,
            @NonNull final TextInputEditText addedCardAmountToPay,
            @NonNull final TextInputEditText addedCardNotes,
            @NonNull final TextInputEditText amountToPay,
            @NonNull final AppCompatButton btnAddCard, @NonNull final AppCompatButton btnDeleteCard,
            @NonNull final AppCompatButton btnPayment,
            @NonNull final TextInputLayout cardNumberBox,
            @NonNull final TextInputEditText creditCardBox,
            @NonNull final TextInputEditText cvvBox,
            @NonNull final TextInputLayout cvvLayoutBox,
            @NonNull final AppCompatEditText etOrderId, @NonNull final LinearLayout llAddCard,
            @NonNull final LinearLayout llAddedCardFields,
            @NonNull final LinearLayoutCompat llCreditCardFee,
            @NonNull final LinearLayout llMakeFooter, @NonNull final LinearLayoutCompat llOrderId,
            @NonNull final LinearLayout llPaymentEditCard,
            @NonNull final LinearLayout llYearMonthBox,
            @NonNull final TextInputEditText mmBox,
            @NonNull final TextInputLayout monthBox,
            @NonNull final NestedScrollView nestedView,
            @NonNull final TextInputEditText notes, @NonNull final RecyclerView rvCardList,
            @NonNull final RelativeLayout rvPaymentCard, @NonNull final Spinner spPaymentCards,
            @NonNull final TextView tvAddCard,
            @NonNull final AppCompatAutoCompleteTextView tvAmountToPayFinal,
            @NonNull final AppCompatAutoCompleteTextView tvCreditCardFees,
            @NonNull final TextInputLayout txtLayout,
            @NonNull final TextInputLayout txtLayoutAmount,
            @NonNull final TextInputLayout txtLayoutNotes,
            @NonNull final TextInputEditText yyBox,
            @NonNull final TextInputLayout yyBoxCardConnect,
            @NonNull final TextInputEditText yyBoxStrip,
            @NonNull final TextInputLayout yyBoxStripe) {
        // Plain assignments; the argument order must match the call in bind, where many
        // neighbouring parameters share a type, so a swapped pair would still compile and bind the
        // wrong view.
        this.rootView = rootView;
        this.CardViewNewOrderCard = CardViewNewOrderCard;
        this.addedCardAmountToPay = addedCardAmountToPay;
        this.addedCardNotes = addedCardNotes;
        this.amountToPay = amountToPay;
        this.btnAddCard = btnAddCard;
        this.btnDeleteCard = btnDeleteCard;
        this.btnPayment = btnPayment;
        this.cardNumberBox = cardNumberBox;
        this.creditCardBox = creditCardBox;
        this.cvvBox = cvvBox;
        this.cvvLayoutBox = cvvLayoutBox;
        this.etOrderId = etOrderId;
        this.llAddCard = llAddCard;
        this.llAddedCardFields = llAddedCardFields;
        this.llCreditCardFee = llCreditCardFee;
        this.llMakeFooter = llMakeFooter;
        this.llOrderId = llOrderId;
        this.llPaymentEditCard = llPaymentEditCard;
        this.llYearMonthBox = llYearMonthBox;
        this.mmBox = mmBox;
        this.monthBox = monthBox;
        this.nestedView = nestedView;
        this.notes = notes;
        this.rvCardList = rvCardList;
        this.rvPaymentCard = rvPaymentCard;
        this.spPaymentCards = spPaymentCards;
        this.tvAddCard = tvAddCard;
        this.tvAmountToPayFinal = tvAmountToPayFinal;
        this.tvCreditCardFees = tvCreditCardFees;
        this.txtLayout = txtLayout;
        this.txtLayoutAmount = txtLayoutAmount;
        this.txtLayoutNotes = txtLayoutNotes;
        this.yyBox = yyBox;
        this.yyBoxCardConnect = yyBoxCardConnect;
        this.yyBoxStrip = yyBoxStrip;
        this.yyBoxStripe = yyBoxStripe;
    }

    /**
     * Returns exactly the view bind received, typed as LinearLayout; every other field is a
     * descendant of it, because bind only searched beneath it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root comes back detached and its layout_ attributes get no parent
     * to build LayoutParams from; the caller must attach it.
     */
    @NonNull
    public static FragmentMakePaymentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so LayoutInflater returns the new root rather than
     * parent, which is the view bind needs; a non-null parent still supplies the root's
     * LayoutParams.
     */
    @NonNull
    public static FragmentMakePaymentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_make_payment, parent, false);
        // With attachToParent true the root is added by hand, and parent must be non-null or
        // addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required view is missing the exception arrives with
        // the root already attached to parent.
        return bind(root);
    }

    /**
     * Accepts any view, including one inflated elsewhere; the lookups run first and the
     * LinearLayout cast last, so a root of another type that holds all 36 ids fails only at the
     * cast.
     */
    @NonNull
    public static FragmentMakePaymentBinding bind(@NonNull final View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Labelled block: each break leaves it with id set to the view that was not found,
        // skipping the return and falling through to the throw, so only the first miss is ever
        // reported.
        missingId: {
            // Example: if both CardViewNewOrderCard and btn_payment were absent, this first check
            // breaks with id = R.id.CardViewNewOrderCard and btn_payment is never searched for.
            id = R.id.CardViewNewOrderCard;
            // findChildViewById is generic, so the cast to CardView happens at this assignment; a
            // view with the right id but another class throws ClassCastException here instead of
            // breaking out.
            final CardView CardViewNewOrderCard = ViewBindings.findChildViewById(rootView, id);
            if (CardViewNewOrderCard == null) {
                break missingId;
            }

            id = R.id.added_card_amountToPay;
            final TextInputEditText addedCardAmountToPay = ViewBindings.findChildViewById(rootView, id);
            if (addedCardAmountToPay == null) {
                break missingId;
            }

            id = R.id.added_card_notes;
            final TextInputEditText addedCardNotes = ViewBindings.findChildViewById(rootView, id);
            if (addedCardNotes == null) {
                break missingId;
            }

            id = R.id.amountToPay;
            final TextInputEditText amountToPay = ViewBindings.findChildViewById(rootView, id);
            if (amountToPay == null) {
                break missingId;
            }

            id = R.id.btn_add_card;
            final AppCompatButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCard == null) {
                break missingId;
            }

            id = R.id.btn_delete_card;
            final AppCompatButton btnDeleteCard = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteCard == null) {
                break missingId;
            }

            id = R.id.btn_payment;
            final AppCompatButton btnPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnPayment == null) {
                break missingId;
            }

            id = R.id.cardNumberBox;
            final TextInputLayout cardNumberBox = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberBox == null) {
                break missingId;
            }

            id = R.id.creditCardBox;
            final TextInputEditText creditCardBox = ViewBindings.findChildViewById(rootView, id);
            if (creditCardBox == null) {
                break missingId;
            }

            id = R.id.cvvBox;
            final TextInputEditText cvvBox = ViewBindings.findChildViewById(rootView, id);
            if (cvvBox == null) {
                break missingId;
            }

            id = R.id.cvvLayoutBox;
            final TextInputLayout cvvLayoutBox = ViewBindings.findChildViewById(rootView, id);
            if (cvvLayoutBox == null) {
                break missingId;
            }

            id = R.id.et_order_id;
            final AppCompatEditText etOrderId = ViewBindings.findChildViewById(rootView, id);
            if (etOrderId == null) {
                break missingId;
            }

            id = R.id.ll_add_card;
            final LinearLayout llAddCard = ViewBindings.findChildViewById(rootView, id);
            if (llAddCard == null) {
                break missingId;
            }

            id = R.id.ll_added_card_fields;
            final LinearLayout llAddedCardFields = ViewBindings.findChildViewById(rootView, id);
            if (llAddedCardFields == null) {
                break missingId;
            }

            id = R.id.ll_credit_card_fee;
            final LinearLayoutCompat llCreditCardFee = ViewBindings.findChildViewById(rootView, id);
            if (llCreditCardFee == null) {
                break missingId;
            }

            id = R.id.ll_make_footer;
            final LinearLayout llMakeFooter = ViewBindings.findChildViewById(rootView, id);
            if (llMakeFooter == null) {
                break missingId;
            }

            id = R.id.ll_order_id;
            final LinearLayoutCompat llOrderId = ViewBindings.findChildViewById(rootView, id);
            if (llOrderId == null) {
                break missingId;
            }

            id = R.id.llPaymentEditCard;
            final LinearLayout llPaymentEditCard = ViewBindings.findChildViewById(rootView, id);
            if (llPaymentEditCard == null) {
                break missingId;
            }

            id = R.id.llYearMonthBox;
            final LinearLayout llYearMonthBox = ViewBindings.findChildViewById(rootView, id);
            if (llYearMonthBox == null) {
                break missingId;
            }

            id = R.id.mmBox;
            final TextInputEditText mmBox = ViewBindings.findChildViewById(rootView, id);
            if (mmBox == null) {
                break missingId;
            }

            id = R.id.monthBox;
            final TextInputLayout monthBox = ViewBindings.findChildViewById(rootView, id);
            if (monthBox == null) {
                break missingId;
            }

            id = R.id.nested_view;
            final NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
            if (nestedView == null) {
                break missingId;
            }

            id = R.id.notes;
            final TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
            if (notes == null) {
                break missingId;
            }

            // Only the RecyclerView itself is bound; no adapter or layout manager is set here, so
            // it shows no rows until a caller attaches them.
            id = R.id.rv_card_list;
            final RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
            if (rvCardList == null) {
                break missingId;
            }

            id = R.id.rv_payment_card;
            final RelativeLayout rvPaymentCard = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentCard == null) {
                break missingId;
            }

            // The Spinner is bound with no adapter, so its items and selection handling come from
            // callers.
            id = R.id.sp_payment_cards;
            final Spinner spPaymentCards = ViewBindings.findChildViewById(rootView, id);
            if (spPaymentCards == null) {
                break missingId;
            }

            id = R.id.tv_add_card;
            final TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
            if (tvAddCard == null) {
                break missingId;
            }

            id = R.id.tv_amount_to_pay_final;
            final AppCompatAutoCompleteTextView tvAmountToPayFinal = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountToPayFinal == null) {
                break missingId;
            }

            id = R.id.tv_credit_card_fees;
            final AppCompatAutoCompleteTextView tvCreditCardFees = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditCardFees == null) {
                break missingId;
            }

            id = R.id.txt_layout;
            final TextInputLayout txtLayout = ViewBindings.findChildViewById(rootView, id);
            if (txtLayout == null) {
                break missingId;
            }

            id = R.id.txtLayout_amount;
            final TextInputLayout txtLayoutAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutAmount == null) {
                break missingId;
            }

            id = R.id.txtLayout_notes;
            final TextInputLayout txtLayoutNotes = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutNotes == null) {
                break missingId;
            }

            id = R.id.yyBox;
            final TextInputEditText yyBox = ViewBindings.findChildViewById(rootView, id);
            if (yyBox == null) {
                break missingId;
            }

            id = R.id.yyBox_card_connect;
            final TextInputLayout yyBoxCardConnect = ViewBindings.findChildViewById(rootView, id);
            if (yyBoxCardConnect == null) {
                break missingId;
            }

            id = R.id.yyBoxStrip;
            final TextInputEditText yyBoxStrip = ViewBindings.findChildViewById(rootView, id);
            if (yyBoxStrip == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 36 children were found.
            id = R.id.yyBox_stripe;
            final TextInputLayout yyBoxStripe = ViewBindings.findChildViewById(rootView, id);
            if (yyBoxStripe == null) {
                break missingId;
            }

            // The LinearLayout cast is the only check on the root itself; it becomes the first
            // constructor argument, followed by the views in field order.
            return new FragmentMakePaymentBinding((LinearLayout) rootView, CardViewNewOrderCard,
                    addedCardAmountToPay, addedCardNotes, amountToPay, btnAddCard, btnDeleteCard,
                    btnPayment, cardNumberBox, creditCardBox, cvvBox, cvvLayoutBox, etOrderId,
                    llAddCard, llAddedCardFields, llCreditCardFee, llMakeFooter, llOrderId,
                    llPaymentEditCard, llYearMonthBox, mmBox, monthBox, nestedView, notes,
                    rvCardList, rvPaymentCard, spPaymentCards, tvAddCard, tvAmountToPayFinal,
                    tvCreditCardFees, txtLayout, txtLayoutAmount, txtLayoutNotes, yyBox, yyBoxCardConnect,
                    yyBoxStrip, yyBoxStripe);
        }
        // getResourceName turns the int back into its full name, so a miss at R.id.notes gives a
        // message ending in :id/notes, pointing at the layout entry to restore.
        final String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
