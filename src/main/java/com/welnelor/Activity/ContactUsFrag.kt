/*
 * Runs the contact-us screen, where a customer fills in a form and sends it to the server. On
 * creation it reads the stored company, customer and division records through the DAOs to fill in
 * the address, phone and email fields, and it reads the question lists from shared preferences.
 * The radio group picks the request type and swaps the spinner's question list. An optional photo
 * goes from the camera to a UCrop crop, then into a preview. After validation, a multipart
 * Retrofit request sends the form, and the reply leads back to HomeFrag. The fields `filePath`,
 * `croppedImageUri`, `selectedItem`, `customerType` and `existingCustomer` carry state between
 * these callbacks.
 */
package com.welnelor.Activity

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.welnelor.Constants
import com.welnelor.Dao.CompanyDao
import com.welnelor.Dao.CustomerDao
import com.welnelor.Dao.DivisionDao
import com.welnelor.Model.Company
import com.welnelor.Model.Customer
import com.welnelor.Model.Division
import com.welnelor.Utils.Utility
import com.welnelor.Utils.Utils
import com.welnelor.Utils.Utils.bitmapToUri
import com.welnelor.Utils.Utils.checkEmptyValue
import com.welnelor.Utils.Utils.decodeImageFile
import com.welnelor.Utils.Utils.getAccessToken
import com.welnelor.Utils.Utils.getFilePathFromUri
import com.welnelor.Utils.Utils.getValidText
import com.welnelor.Utils.Utils.setImagetPath
import com.welnelor.Utils.Utils.setWatcher
import com.welnelor.Utils.Utils.showSettingsDialog
import com.welnelor.callback.IServerRequest
import com.welnelor.orderpropane.R
import com.welnelor.orderpropane.databinding.ContactUsBinding
import com.welnelor.retrofit.network.RetrofitNetwork
import com.google.gson.Gson
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException
import java.util.Objects

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The deprecated APIs used below are ProgressDialog, PreferenceManager,
 * startActivityForResult/onActivityResult, Resources.getColor and MediaStore getBitmap.
 */
@Suppress("DEPRECATION")
class ContactUsFrag : Fragment(), View.OnClickListener {
    /**
     * Null until onCreateView inflates it. Most accesses use ?. and do nothing before then, but
     * createContactUsRequest dereferences it with !!.
     */
    private var contactUsBinding: ContactUsBinding? = null
    /**
     * Sent as the "type" part. The radio listener sets it to "existing", "new" or "emergency", and
     * the default matches the preselected existing-customer case.
     */
    private var customerType = "existing"
    /**
     * Question text taken from the spinner. It stays null until a selection callback fires, and
     * checkEmptyValue handles it at send time.
     */
    private var selectedItem: String? = null
    private var iServerRequest: IServerRequest? = null
    var company: Company? = null
    private var theme: String? = null
    var sPerfs: SharedPreferences? = null
    private var sEdit: SharedPreferences.Editor? = null
    /**
     * Both question lists stay null until addQuestions runs, and initView dereferences them with
     * !!. addQuestions must therefore be called first.
     */
    private var existingCustomerQuesList: ArrayList<String?>? = null
    private var newCustomerQuesList: ArrayList<String?>? = null
    /**
     * True only for the existing-customer radio choice. It is sent to the server as the string
     * "true" or "false".
     */
    private var existingCustomer = true
    /**
     * Filled from DivisionDao in initView. Entry 0 supplies the address and phone shown on screen.
     */
    private var divisionList: ArrayList<Division>? = ArrayList()
    private var comDao: CompanyDao? = null
    /**
     * The list handed to OtherLocationDialog. After initView it refers to the same ArrayList
     * object as divisionList.
     */
    private var updatedDivisionList: ArrayList<Division>? = ArrayList()
    private var customerDao: CustomerDao? = null

    /**
     * File the camera capture is tied to. openCamera sets it and onActivityResult reads it, so it
     * must stay unchanged between those two calls.
     */
    private var filePath: File? = null
    /**
     * Set only after a crop succeeds. When it is null, createContactUsRequest sends no avatar
     * part.
     */
    private var croppedImageUri: Uri? = null

    /**
     * Re-registers with HomeActivity on every resume, so the host is pointed at this fragment each
     * time it returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        HomeActivity.getInstance().setOnItemSelected(this)
        Utility.CURRENT_FRAGMENT = 5
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        contactUsBinding = ContactUsBinding.inflate(inflater, container, false)

        val viewRoot: View? = contactUsBinding?.root
        // Blanks the action bar title, so only the tv_title text set below names the screen.
        if ((activity as AppCompatActivity?)?.supportActionBar != null) {
            Objects.requireNonNull((activity as AppCompatActivity?)?.supportActionBar)
                ?.title = ""
        }
        (viewRoot?.findViewById<View>(R.id.tv_title) as TextView).text =
            resources.getString(R.string.contact_us)
        // The stored "theme" value later chooses between the light and dark color sets in
        // initView.
        sPerfs = PreferenceManager.getDefaultSharedPreferences(activity)
        sEdit = sPerfs?.edit()
        theme = sPerfs?.getString("theme", "")
        // Must run before initView, which builds the spinner adapter from
        // existingCustomerQuesList.
        addQuestions()
        comDao = CompanyDao(activity)
        customerDao = CustomerDao(activity)
        // Asks for CALL_PHONE up front so later taps on the company phone can dial directly. The
        // outcome is handled in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CALL_PHONE), REQUEST_PHONE_CALL)
        }

        initView()

        return viewRoot
    }

    private fun initView() {
        // This local DAO shadows the field of the same name. The field is the one
        // createContactUsRequest uses later.
        val customerDao = CustomerDao(activity)
        company = comDao?.companyDetails
        val customer: Customer? = customerDao.customer
        contactUsBinding?.btnContactSubmit?.setOnClickListener(this)
        contactUsBinding?.tvOtherLocations?.setOnClickListener(this)
        contactUsBinding?.tvPhone?.setOnClickListener(this)
        setWatcher(contactUsBinding?.etPhone)
        setWatcher(contactUsBinding?.tvPhone)
        contactUsBinding?.etAnswer?.setVerticalScrollBarEnabled(true)
        contactUsBinding?.etAnswer?.overScrollMode = View.OVER_SCROLL_ALWAYS
        contactUsBinding?.etAnswer?.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
        contactUsBinding?.etAnswer?.setMovementMethod(ScrollingMovementMethod.getInstance())
        // Keeps the parent from stealing touches so the answer field can scroll itself
        contactUsBinding?.etAnswer?.setOnTouchListener(View.OnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // The bitwise test is nonzero for ACTION_UP (1) and for any action whose lowest bit is
            // set, such as ACTION_CANCEL (3). When it passes, the parent may intercept touches
            // again.
            if ((event.action and MotionEvent.ACTION_UP) != 0 && (event.actionMasked and MotionEvent.ACTION_UP) != 0) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the EditText still handle the event, for cursor placement and
            // its own scrolling.
            false
        })
        val divisionDao = DivisionDao(activity)

        // Address, phone and email are pre-filled only when a customer record is stored. Otherwise
        // the fields keep their layout defaults.
        if (customer != null) {
            var address1 = ""
            var address2 = ""
            var address3 = ""
            var address4 = ""
            divisionList = divisionDao.getDivisionDetails()
            // With more than one division, for example three, the Other Locations link appears,
            // while division 0 is still the one shown inline.
            if (divisionList != null && (divisionList?.size)!! > 0) {
                if (divisionList!!.size > 1) {
                    contactUsBinding?.tvOtherLocations?.visibility = View.VISIBLE
                }

                // Each blank part stays "", and the three address parts are always joined with ",
                // ". A missing city gives "12 Main St, , TX".
                if (!TextUtils.isEmpty(divisionList!![0].phoneNumber)) address4 = divisionList!![0].phoneNumber.toString().trim()
                if (!TextUtils.isEmpty(divisionList!![0].city)) address2 = divisionList!![0].city.toString().trim()
                if (!TextUtils.isEmpty(divisionList!![0].streetAddress)) address1 = divisionList!![0].streetAddress!!.trim()
                if (!TextUtils.isEmpty(divisionList!![0].state)) address3 = divisionList!![0].state!!.trim()
                contactUsBinding?.tvAddress?.setText("$address1, $address2, $address3")
                contactUsBinding?.tvPhone?.setText(address4)
            }
            // These pre-filled values stay editable and are what validation and submission read.
            contactUsBinding?.etPhone?.setText(customer.phoneNumber)
            contactUsBinding?.etEmail?.setText(customer.email)
        }
        if (company != null) contactUsBinding?.tvCompanyName?.text = company!!.name

        contactUsBinding?.llEmail?.setOnClickListener(this)

        val dropDownQuesListAdapter = ArrayAdapter(
                requireActivity(), android.R.layout.simple_spinner_item,
                existingCustomerQuesList as List<String?>
        )
        dropDownQuesListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        contactUsBinding?.spinnerQuestions?.adapter = dropDownQuesListAdapter

        contactUsBinding?.spinnerQuestions?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Keeps selectedItem in step with the spinner, so the submitted question always
            // matches what the user sees.
            override fun onItemSelected(arg0: AdapterView<*>, view: View?, position: Int, arg3: Long) {
                selectedItem = arg0.getItemAtPosition(position).toString()
            }

            // With nothing selected, the code falls back to the first question in the adapter.
            override fun onNothingSelected(arg0: AdapterView<*>) {
                selectedItem = arg0.getItemAtPosition(0).toString()
            }
        }

        // Every change of type first clears the answer and resets the spinner on the current
        // adapter, then switches the question list.
        contactUsBinding?.radiogrp?.setOnCheckedChangeListener { _, checkedId ->
            clearView()
            if (checkedId == R.id.existing_cust) {
                customerType = "existing"
                existingCustomer = true
                contactUsBinding?.et1?.visibility = View.VISIBLE
                contactUsBinding?.etAnswer?.hint = ""
                changeSpinnerQuestions(existingCustomerQuesList!!)
            } else if (checkedId == R.id.new_cust) {
                customerType = "new"
                existingCustomer = false
                contactUsBinding?.et1?.visibility = View.VISIBLE
                contactUsBinding?.etAnswer?.hint = ""
                changeSpinnerQuestions(newCustomerQuesList!!)
            } else if (checkedId == R.id.rb_emergency) {
                customerType = "emergency"
                existingCustomer = false
                openAlertDialog()
                contactUsBinding?.et1?.visibility = View.GONE
                contactUsBinding?.etAnswer?.hint = "Please explain the emergency…"
            }
        }

        // Take and retake start the same camera flow. A new successful crop overwrites
        // croppedImageUri, so only the latest photo is sent.
        contactUsBinding?.llTakePhoto?.setOnClickListener(View.OnClickListener { openCamera() })
        contactUsBinding?.tvRetake?.setOnClickListener(View.OnClickListener { openCamera() })

        // Only "third" or "second" (in any case) choose the light palette with grey input fields.
        // Any other value, including the empty default, chooses the dark palette.
        if (Utils.getValidText(theme) && (theme.equals("third", ignoreCase = true) ||
                            theme.equals("second", ignoreCase = true))
        ) {
            contactUsBinding?.llContactMain?.setBackgroundColor(resources.getColor(R.color.white))
            contactUsBinding?.tvTitle?.setTextColor(resources.getColor(R.color.black))
            contactUsBinding?.tvCompanyName?.setTextColor(resources.getColor(R.color.black))
            contactUsBinding?.tvAddress?.setTextColor(resources.getColor(R.color.black))
            contactUsBinding?.tvEmailUs?.setTextColor(resources.getColor(R.color.black))
            contactUsBinding?.existingCust?.setTextColor(resources.getColor(R.color.black))
            contactUsBinding?.newCust?.setTextColor(resources.getColor(R.color.black))
            contactUsBinding?.llPhone?.setTextColor(resources.getColor(R.color.black))
            contactUsBinding?.textEmail?.setTextColor(resources.getColor(R.color.black))
            contactUsBinding?.et1?.setBackgroundColor(resources.getColor(R.color.theme_grey))
            contactUsBinding?.etAnswer?.setBackgroundColor(resources.getColor(R.color.theme_grey))
            contactUsBinding?.etPhone?.setBackgroundColor(resources.getColor(R.color.theme_grey))
            contactUsBinding?.etEmail?.setBackgroundColor(resources.getColor(R.color.theme_grey))
            contactUsBinding?.llView?.visibility = View.VISIBLE
        } else {
            contactUsBinding?.llContactMain?.setBackgroundColor(resources.getColor(R.color.bg_color_crystal_flash))
            contactUsBinding?.tvTitle?.setTextColor(resources.getColor(R.color.white))
            contactUsBinding?.tvCompanyName?.setTextColor(resources.getColor(R.color.white))
            contactUsBinding?.tvAddress?.setTextColor(resources.getColor(R.color.white))
            contactUsBinding?.tvEmailUs?.setTextColor(resources.getColor(R.color.white))
            contactUsBinding?.existingCust?.setTextColor(resources.getColor(R.color.white))
            contactUsBinding?.newCust?.setTextColor(resources.getColor(R.color.white))
            contactUsBinding?.llPhone?.setTextColor(resources.getColor(R.color.white))
            contactUsBinding?.textEmail?.setTextColor(resources.getColor(R.color.white))
            contactUsBinding?.et1?.setBackgroundColor(resources.getColor(R.color.white))
            contactUsBinding?.etAnswer?.setBackgroundColor(resources.getColor(R.color.white))
            contactUsBinding?.etPhone?.setBackgroundColor(resources.getColor(R.color.white))
            contactUsBinding?.etEmail?.setBackgroundColor(resources.getColor(R.color.white))
            contactUsBinding?.llView?.visibility = View.GONE
        }
        changeSpinnerQuestions(existingCustomerQuesList!!)
        if (divisionList != null && divisionList?.isEmpty() == true && (divisionList?.size)!! > 0) divisionList?.removeAt(0)
        // Assigns the same list object, not a copy, so updatedDivisionList also holds the division
        // shown inline.
        updatedDivisionList = divisionList
    }

    /**
     * Builds the warning text with two tappable spans: the first "911" dials 911, and the company
     * phone dials the office. With phone "555-0100", the second span runs from that number to the
     * end of the message, and a tap dials "5550100" with the hyphens removed.
     */
    private fun openAlertDialog() {
        val meaasge = "If you smell gas, call 911 and call the office at this number ${company?.phoneNumber}"

        val ss1: SpannableString = SpannableString(meaasge)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Utils.callCompany(activity, "911")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(activity!!, R.color.loyalty_blue)
                ds.isUnderlineText = true
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val phoneNo: String? = company?.phoneNumber?.replace("-", "")
                Utils.callCompany(activity, phoneNo)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(activity!!, R.color.loyalty_blue)
                ds.isUnderlineText = true
            }
        }
        ss1.setSpan(clickableSpan, meaasge.indexOf("911"), meaasge.indexOf("911") + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The phone number was put into the message just above, so indexOf finds it. When the
        // number is null, the text reads "null" and only the 911 span is added.
        company?.phoneNumber?.let { ss1.setSpan(clickableSpan2, meaasge.indexOf(it), meaasge.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }

        // The dialog is not cancelable, so only the OK button closes it.
        val mydialog: AlertDialog = AlertDialog.Builder(requireActivity()).setMessage(ss1).setCancelable(false).setPositiveButton("OK") { dialog, which ->
            dialog.dismiss()
        }.setIcon(android.R.drawable.ic_dialog_alert).show()
        // The message TextView exists only after show(). Without LinkMovementMethod, taps on the
        // spans would do nothing.
        val tv: TextView? = mydialog.findViewById(android.R.id.message)
        tv?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Only opens the camera when CAMERA is already granted. This method never requests the
     * permission, and otherwise sends the user to the settings dialog.
     */
    private fun openCamera() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            // The returned file is stored so onActivityResult can decode the captured image from
            // it.
            filePath = setImagetPath(intent, activity)

            // The result comes back to onActivityResult under REQUEST_CAMERA.
            startActivityForResult(intent, REQUEST_CAMERA)

        } else {
            showSettingsDialog(context)
        }
    }

    /**
     * Handles two stages. A camera result is decoded, turned into a Uri and sent to cropping. A
     * crop result is then shown in the preview.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val filePathUri: Uri?
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {

            var mBitmap: Bitmap? = null

            // When filePath is null, the code decodes File(""). A null bitmap at either step ends
            // the flow with no message.
            mBitmap = decodeImageFile(File(filePath?.toString() ?: ""))

            if (mBitmap == null) return

            filePathUri = try {
                bitmapToUri(context, mBitmap)
            } catch (e: IOException) {
                // An IOException while saving the bitmap becomes an unchecked exception and is not
                // handled here.
                throw RuntimeException(e)
            }
            if (filePathUri != null) {
                performCrop(filePathUri)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            loadAndDisplayCroppedImage(UCrop.getOutput(data!!))
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The error returned by UCrop is read but not used, so a failed crop is silent.
            UCrop.getError(data!!)
        }
    }

    /**
     * The crop output goes to the same Uri as its input, at a 16:9 ratio and at most 80×80 pixels.
     * Any exception is only printed, and no crop result follows.
     */
    private fun performCrop(picUri: Uri) {
        try {
            var destinationUri = picUri
            UCrop.of(picUri, destinationUri)
                    .withAspectRatio(16f, 9f)
                    .withMaxResultSize(80, 80)
                    .start(requireActivity())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the crop Uri for upload and swaps the take-photo row for the preview. The preview is
     * set to full width and 700 pixels tall.
     */
    private fun loadAndDisplayCroppedImage(uri: Uri?) {
        try {
            if (uri != null) {
                croppedImageUri = uri
                contactUsBinding?.llTakePhoto?.visibility = View.GONE
                contactUsBinding?.llShowPhoto?.visibility = View.VISIBLE
                contactUsBinding?.tvPhoto?.setImageURI(uri)
                val params = if (contactUsBinding != null && contactUsBinding?.tvPhoto != null) {
                    contactUsBinding?.tvPhoto?.layoutParams
                } else {
                    null
                }
                // params is null only when the binding or the image view is missing. Assigning it
                // back then does nothing, because of ?..
                if (params != null) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                if (params != null) {
                    params.height = 700
                }
                contactUsBinding?.tvPhoto?.layoutParams = params
                // Each tap reloads the full bitmap from the Uri and opens it in ShowImageDialog. A
                // read failure is rethrown unchecked.
                contactUsBinding?.tvPhoto?.setOnClickListener {
                    val bitmap = try {
                        MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)
                    } catch (e: IOException) {
                        throw RuntimeException(e)
                    }
                    val dialog = ShowImageDialog(requireActivity(), bitmap)
                    dialog.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs before the question list changes, so the spinner reset applies to the adapter being
     * replaced.
     */
    private fun clearView() {
        contactUsBinding?.etAnswer?.text?.clear()
        contactUsBinding?.spinnerQuestions?.setSelection(0)
    }

    /**
     * Each call builds a new ArrayAdapter over spList, which resets the spinner to the first entry
     * of the new list.
     */
    private fun changeSpinnerQuestions(spList: ArrayList<String?>) {
        val dropDownQuestionsAdapter = ArrayAdapter(
                requireActivity(), android.R.layout.simple_spinner_item,
                spList as List<String?>
        )
        dropDownQuestionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        contactUsBinding?.spinnerQuestions?.adapter = dropDownQuestionsAdapter
    }

    /**
     * Dispatches by view id to the listeners registered in initView.
     */
    override fun onClick(v: View) {
        if (contactUsBinding?.etPhone != null && v.id == contactUsBinding?.etPhone?.id) {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:" + contactUsBinding?.etPhone?.text)
            startActivity(intent)
        } else if (contactUsBinding?.llEmail != null && v.id == contactUsBinding?.llEmail?.id) {
            // Opens a mail chooser addressed to the company email, with a fixed subject line.
            val email: String? = company?.email
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Customer Request")
            startActivity(Intent.createChooser(intent, "Chooser Title"))
        } else if (contactUsBinding?.btnContactSubmit != null && v.id == contactUsBinding?.btnContactSubmit?.id) {
            // A request is sent only when every check in checkValidations passes.
            if (checkValidations()) createContactUsRequest()
        } else if (contactUsBinding?.tvOtherLocations != null && v.id == contactUsBinding?.tvOtherLocations?.id) {
            OtherLocationDialog(activity, updatedDivisionList)
        } else if (contactUsBinding?.tvPhone != null && v.id == contactUsBinding?.tvPhone?.id) Utils.callCompany(activity, contactUsBinding?.tvPhone?.text.toString())
    }

    /**
     * Handles the CALL_PHONE request made in onCreateView.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>,
            grantResults: IntArray
    ) {
        // granted is true when the result array is empty. The inner branch therefore runs only
        // when at least one result exists, which makes grantResults[0] readable. It then dials the
        // shown number if that first result is a grant.
        val granted = (grantResults.isEmpty())
        when (requestCode) {
            REQUEST_PHONE_CALL -> if (!granted) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) Utils.callCompany(activity, contactUsBinding?.tvPhone?.text.toString())
            }
        }
    }

    /**
     * The checks run in this order: email present, phone present, answer present, phone format,
     * email format. The first failure shows its toast and returns false, so empty email plus a bad
     * phone shows only the email message. The presence checks use untrimmed text, so "  " passes
     * them, while the format checks trim first.
     */
    private fun checkValidations(): Boolean {
        return if (TextUtils.isEmpty(contactUsBinding?.etEmail?.text.toString())) {
            Toast.makeText(activity, resources.getString(R.string.email_required), Toast.LENGTH_SHORT)
                    .show()
            false
        } else if (TextUtils.isEmpty(contactUsBinding?.etPhone?.text.toString())) {
            Toast.makeText(
                    activity,
                    resources.getString(R.string.phone_number_required),
                    Toast.LENGTH_SHORT
            ).show()
            false
        } else if (TextUtils.isEmpty(contactUsBinding?.etAnswer?.text.toString())) {
            Toast.makeText(activity, resources.getString(R.string.answer_required), Toast.LENGTH_SHORT)
                .show()
            false
        } else if (!isValidMobile(contactUsBinding?.etPhone?.text.toString().trim())) {
            Toast.makeText(
                    activity,
                    resources.getString(R.string.valid_phone_number_required),
                    Toast.LENGTH_SHORT
            ).show()
            false
        } else if (!isValidEmail(contactUsBinding?.etEmail?.text.toString().trim())) {
            Toast.makeText(
                    activity,
                    resources.getString(R.string.valid_email_required),
                    Toast.LENGTH_SHORT
            ).show()
            false
        } else {
            true
        }
    }

    /**
     * Accepts only what Patterns.PHONE matches in full: digits with the common separators such as
     * spaces, dashes, dots and parentheses.
     */
    private fun isValidMobile(mobile: String): Boolean {
        return !TextUtils.isEmpty(mobile) && Patterns.PHONE.matcher(mobile).matches()
    }

    /**
     * Requires the whole string to match Patterns.EMAIL_ADDRESS. A null or empty value fails
     * before the matcher runs.
     */
    fun isValidEmail(email: String?): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email)
            .matches()
    }

    /**
     * Pressing OK swaps the container over to a new HomeFrag with commitNow. That commit is
     * synchronous and not added to the back stack, so Back does not return to this form.
     */
    fun showAlert(msg: String) {
        AlertDialog.Builder(requireActivity())
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("OK") { dialog, which ->
                dialog.dismiss()
                val intent = HomeFrag()
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.container, intent).commitNow()
            }.setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    /**
     * Each list is stored as a count key plus indexed keys. "existingCustQuestion" = 2 leads to
     * reading "existingCustQuestion_0" and "existingCustQuestion_1". A missing index key adds
     * null, and a count of 0 gives an empty list.
     */
    private fun addQuestions() {
        existingCustomerQuesList = ArrayList()
        newCustomerQuesList = ArrayList()
        sPerfs = PreferenceManager.getDefaultSharedPreferences(context)
        sEdit = sPerfs?.edit()
        val existingList = sPerfs?.getInt("existingCustQuestion", 0)
        val newList = sPerfs?.getInt("newCustQuestion", 0)
        for (i in 0 until existingList!!) {
            existingCustomerQuesList?.add(sPerfs?.getString("existingCustQuestion_${i}", null))
        }
        for (i in 0 until newList!!) {
            newCustomerQuesList?.add(sPerfs?.getString("newCustQuestion_$i", null))
        }
    }

    /**
     * Shows a blocking progress dialog, turns every form value into a text/plain part, adds the
     * cropped photo if one exists, and queues the call. Both callbacks dismiss the dialog.
     */
    fun createContactUsRequest() {
        val progressDialog = ProgressDialog(activity)
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false)
        progressDialog.show()

        // Without a cropped image, the name is "", and the check below then leaves the avatar part
        // out. With an image, the path lookup is forced non-null.
        val file = File(if (croppedImageUri != null) getFilePathFromUri(activity, croppedImageUri)!! else "")
        var requestBody: MultipartBody.Part? = null
        if (!file.toString().equals("", ignoreCase = true)) {
            val requestFile = file.asRequestBody("image/jpg".toMediaTypeOrNull())
            // The photo is sent under the form field "contact_detail[avatar]", using the file's
            // own name and the image/jpg media type.
            requestBody = MultipartBody.Part.createFormData("contact_detail[avatar]", checkEmptyValue(file.name), requestFile)
        }
        // The stored access token is sent as a Bearer authorization value.
        val accessToken = "Bearer ${getAccessToken(activity)}"
        // The device's ANDROID_ID becomes the device id part, after passing through
        // checkEmptyValue.
        var androidId = Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID)
        androidId = checkEmptyValue(androidId)
        val deviceId = androidId.toRequestBody("text/plain".toMediaTypeOrNull())
        // Reads the id of the stored customer through the DAO field, so a customer record must
        // exist when the form is sent.
        val userId = checkEmptyValue(customerDao!!.customer.id.toString()).toRequestBody("text/plain".toMediaTypeOrNull())
        val companyId = checkEmptyValue(Constants.COMPANY_ID).toRequestBody("text/plain".toMediaTypeOrNull())
        val question = checkEmptyValue(selectedItem).toRequestBody("text/plain".toMediaTypeOrNull())
        val answer = checkEmptyValue(contactUsBinding!!.etAnswer.text.toString()).toRequestBody("text/plain".toMediaTypeOrNull())
        val email = checkEmptyValue(contactUsBinding!!.etEmail.text.toString()).toRequestBody("text/plain".toMediaTypeOrNull())
        val phone_number = checkEmptyValue(contactUsBinding!!.etPhone.text.toString()).toRequestBody("text/plain".toMediaTypeOrNull())
        // Sent as the literal text "true" or "false", taken from the current radio choice.
        val is_existing_customer = existingCustomer.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val type = checkEmptyValue(customerType).toRequestBody("text/plain".toMediaTypeOrNull())

        // The arguments are passed by position, so their order must match the
        // createContactUsRequest parameters of the Retrofit service.
        RetrofitNetwork.getRetrofitInstance().createContactUsRequest(accessToken, deviceId,
            userId, companyId, question, answer, email, phone_number, is_existing_customer, type, requestBody)
            .enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    // The dialog is dismissed before the isAdded check, so it closes even when the
                    // fragment has been detached. The check then stops any use of resources or the
                    // activity.
                    progressDialog.dismiss()
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        try {
                            // The untyped body is re-serialized with Gson and parsed as a
                            // JSONObject. The server's "message" takes priority. Without one, the
                            // stored CONTACT_US_MESSAGE is used, and if that fails getValidText
                            // the fixed thank-you text is shown.
                            val responses = JSONObject(Gson().toJson(response.body()))
                            var str = sPerfs?.getString(Utility.CONTACT_US_MESSAGE, "")!!
                            if (responses.has("message")) {
                                str = responses.optString("message")
                            } else {
                                if (!getValidText(str)) {
                                    str = "Thank you. Someone will contact you shortly."
                                }
                            }
                            showAlert(str)
                        } catch (e: JSONException) {
                            // A reply that cannot be parsed as a JSON object is rethrown
                            // unchecked.
                            throw RuntimeException(e)
                        }
                    } else {
                        // Any non-success HTTP status shows only this generic toast.
                        Toast.makeText(activity, "Error submitting contact us message.", Toast.LENGTH_SHORT).show()
                    }
                }

                // A network failure shows its message only while the fragment is attached, and the
                // progress dialog is dismissed either way.
                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    if (isAdded) Toast.makeText(activity, "Error: " + t.message, Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                }
            })
    }

    /**
     * These codes tell the phone permission result apart from the camera result. Cropping uses
     * UCrop's own REQUEST_CROP code.
     */
    companion object {
        private const val REQUEST_PHONE_CALL = 1
        private const val REQUEST_CAMERA = 2
    }
}
