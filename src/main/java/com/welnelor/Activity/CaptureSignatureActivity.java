/*
 * Shows a dialog, with no title bar, where the user draws a signature and either saves it or
 * leaves. The constructor calls show() itself, so building the dialog displays it and runs
 * onCreate, which inflates the layout and wires the two buttons. Save works only after the drawing
 * surface reports a drawing. It renders the surface onto a white bitmap and stores that bitmap in
 * the static mBitmap. For the "customer_sig" type it also hands the bitmap to AppSingleton. It
 * then flags the Signature callback and dismisses.
 */
package com.welnelor.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.welnelor.callback.Signature;
import com.welnelor.orderpropane.R;

public class CaptureSignatureActivity extends Dialog {
    private Context context;
    /**
     * Static, so every instance shares it, and it still holds the last rendered signature after
     * the dialog is dismissed.
     */
    public static Bitmap mBitmap;
    private DrawingSurfaceCanvas mDrawingSurfaceCanvas;
    private AppCompatButton mButtonSaveSignature, mbtnExit;
    private Signature customerSignature;
    private String sigType;

    public CaptureSignatureActivity(Context context,String sigType,Signature customerSignature) {
        super(context);
        this.context = context;
        this.sigType=sigType;
        this.customerSignature=customerSignature;
        // Calling show() here makes the constructor display the dialog, so callers only need to
        // construct it.
        show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_capture_signature);
        initializeLayout();
        setOnClickListners();
    }

    private void initializeLayout() {
        mDrawingSurfaceCanvas = (DrawingSurfaceCanvas) findViewById(R.id.signatureCanvas);
        mDrawingSurfaceCanvas.setBackgroundColor(Color.WHITE);
        mButtonSaveSignature = (AppCompatButton) findViewById(R.id.btnSavesignature);
        mbtnExit = (AppCompatButton) findViewById(R.id.btnExit);
    }

    private void setOnClickListners() {
        mButtonSaveSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the canvas reports a drawing, the dialog stays open and only shows a
                // toast. The callback is then not flagged.
                if (mDrawingSurfaceCanvas.getDrawingStatus()) {
                    saveSignatureToDisc();
                    if(customerSignature!=null){
                        customerSignature.setSignature(true);
                    }
                    dismiss();
                } else {
                    Toast.makeText(context, "Please draw signature..", Toast.LENGTH_LONG).show();
                }
            }
        });

        mbtnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
    private void saveSignatureToDisc() {
        try {
            mBitmap = Bitmap.createBitmap(mDrawingSurfaceCanvas.getWidth(), mDrawingSurfaceCanvas.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mBitmap);
            // The white fill goes in first so that areas the surface leaves transparent come out
            // white in the ARGB bitmap.
            canvas.drawColor(Color.WHITE);
            mDrawingSurfaceCanvas.draw(canvas);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if (mBitmap != null) {
            try {
                // Only the "customer_sig" type is passed on. Any other type leaves the bitmap only
                // in the static mBitmap.
                if(sigType.equals("customer_sig")){
                    AppSingleton.getInstance().setCustomerSig(mBitmap);
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }
}
