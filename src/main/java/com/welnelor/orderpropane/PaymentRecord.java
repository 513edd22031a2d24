/*
 * Shows one payment record in a fragment, filling text views from its argument bundle.
 * onCreateView inflates the layout and binds the views in initView. It calls HomeActivity's
 * setNavigationHistoryToolBar when an instance exists, then fills the views through setValuee when
 * arguments are present. The bundle keys read are amount, status, date, notes and order_id.
 */
package com.welnelor.orderpropane;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.welnelor.Activity.HomeActivity;
import com.welnelor.Utils.Utils;

public class PaymentRecord extends Fragment {
    /**
     * The order ID value and its label keep the visibility set in the layout unless setValuee
     * finds an order ID.
     */
    AppCompatTextView tvAmount, tvStatus, tvDate, tvNote, tvOrderId, etOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_payment_record, container, false);

        // Views must be bound before setValuee writes to them.
        initView(view);

        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().setNavigationHistoryToolBar();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            setValuee(bundle);
        }


        return view;
    }

    private void initView(View view) {
        tvAmount = view.findViewById(R.id.et_amount);
        tvStatus = view.findViewById(R.id.et_status);
        tvDate = view.findViewById(R.id.et_date);
        tvNote = view.findViewById(R.id.et_notes);
        tvOrderId = view.findViewById(R.id.tv_order_id);
        etOrderId = view.findViewById(R.id.et_order_id);
    }

    private void setValuee(Bundle bundle) {
        if (bundle != null) {
            // The amount string is shown after a dollar prefix with no number formatting.
            tvAmount.setText("$ " + bundle.getString("amount"));
            String status = bundle.getString("status");
            // A status of exactly Approval is shown as Successful in one colour. Any other value,
            // including a missing one, goes through Utils.checkEmptyValue and is shown in a second
            // colour.
            if ("Approval".equals(status)) {
                tvStatus.setTextColor(Color.parseColor("#32CD32"));
                tvStatus.setText("Successful");
            } else {
                tvStatus.setTextColor(Color.parseColor("#225C8C"));
                tvStatus.setText(Utils.checkEmptyValue(bundle.getString("status")));
            }
            String date = Utils.utcToLocalDate(bundle.getString("date"));

            // The date view is left unchanged when the conversion returns null.
            if (date != null) {
                tvDate.setText(Utils.checkEmptyValue(date));
            }

            tvNote.setText(Utils.checkEmptyValue(bundle.getString("notes")));
            Utils.checkEmptyValue(bundle.getString("order_id"));
            // The order ID row is shown only when the checked value is non-empty. Otherwise both
            // views keep their layout visibility.
            if (!Utils.checkEmptyValue(bundle.getString("order_id")).equalsIgnoreCase("")) {
                tvOrderId.setVisibility(View.VISIBLE);
                etOrderId.setVisibility(View.VISIBLE);
                etOrderId.setText(Utils.checkEmptyValue(bundle.getString("order_id")));
            }
        }
    }
}
