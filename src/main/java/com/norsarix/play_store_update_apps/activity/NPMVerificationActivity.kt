/*
 * Runs phone-number verification by SMS code for a number passed in the launching intent. onCreate
 * sets up six single-digit fields, a back icon, a resend link and a verify button, builds the
 * callbacks object, and after 300 ms asks PhoneAuthProvider to send a code. onCodeSent stores the
 * verification id and resend token in fields that the nested ButtonClickListener reads later. The
 * verify action joins the six digits into a credential and signs in through FirebaseAuth, and the
 * resend action reuses the stored token when one exists. Automatic verification signs in with the
 * credential it is given, and both sign-in paths hand the result to SignInCompleteListener.
 */
package com.norsarix.play_store_update_apps.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import app.base.BaseActivity
import app.base.UserSession
import app.base.ViewIds
import app.base.auth.SignInCompleteListener
import app.base.otp.OtpDigitWatcher

import app.util.AppUtils

import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.norsarix.play_store_update_apps.R

import app.util.AnimUtils

import java.util.concurrent.TimeUnit

class NPMVerificationActivity : BaseActivity() {


    @JvmField
    var verifying:Boolean = false

    lateinit var resendToken: PhoneAuthProvider.ForceResendingToken
    /**
     * Assigned in onCreate before the delayed code request and before the resend link can be
     * tapped; reading it earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks

    @JvmField
    var digitFields: Array<EditText?>? = null
    @JvmField
    val focusListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                val et = v as EditText
                et.background = getDrawable(android.R.color.transparent)
            }
        }
    }
    @JvmField
    var auth: FirebaseAuth? = null
    @JvmField
    var phoneNumber: String? = null
    @JvmField
    var dependency: UserSession? = null
    @JvmField
    var verificationId: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification)

        // Holds six slots, one for each digit field id looked up below; ButtonClickListener reads
        // indexes 0 to 5 in this order to build the code.
        this@NPMVerificationActivity.digitFields = arrayOfNulls(6)
        val digitFields = this@NPMVerificationActivity.digitFields
        digitFields!![0] = this@NPMVerificationActivity.findViewById(ViewIds.edDigit1)
        digitFields[1] = this@NPMVerificationActivity.findViewById(ViewIds.edDigit2)
        digitFields[2] = this@NPMVerificationActivity.findViewById(ViewIds.edDigit3)
        digitFields[3] = this@NPMVerificationActivity.findViewById(ViewIds.edDigit4)
        digitFields[4] = this@NPMVerificationActivity.findViewById(ViewIds.edDigit5)
        digitFields[5] = this@NPMVerificationActivity.findViewById(ViewIds.edDigit6)
        auth = FirebaseAuth.getInstance()
        val extras = intent.extras
        // If the extra is missing or extras is null, phoneNumber stays null, and both the delayed
        // request and the resend action then skip the code request.
        phoneNumber = extras?.get("phone_number") as String?
        val check_sms_text: TextView = this@NPMVerificationActivity.findViewById(ViewIds.check_sms_text)
        check_sms_text.text = "Check your SMS messages,we have sent you a pin at $phoneNumber"

        AppUtils.logValue(StringBuilder().append("this is phone number "), phoneNumber, "kjdfhksdf")

        val ivBack = this@NPMVerificationActivity.findViewById<ImageView>(ViewIds.ivBack)
        ivBack.setOnClickListener(ButtonClickListener(0, ivBack, this))
        // Gets the same array, a transparent drawable and the unselected-dot drawable; the
        // returned object is not kept.
        OtpDigitWatcher(this@NPMVerificationActivity.digitFields!!, this@NPMVerificationActivity,
                this.getDrawable(android.R.color.transparent)!!,
                this.getDrawable(R.drawable.bg_unselected_dot)!!)
        for (editText in digitFields) {
            editText?.onFocusChangeListener = focusListener
            // Each field gets its own watcher, but every watcher checks all six fields, so a
            // change in any field re-evaluates the verify button.
            editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val z = this@NPMVerificationActivity.digitFields!!.all { it?.text?.isNotEmpty() == true }
                    // The button is enabled only when all six fields hold a digit.
                    AnimUtils.setButtonEnabled(this@NPMVerificationActivity, z, this@NPMVerificationActivity.findViewById<Button>(ViewIds.btnVerify))
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

            })
        }
        this@NPMVerificationActivity.callbacks = object :
                PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // Saves the id and token on the activity so that later verify and resend taps can use
            // them; a later resend overwrites both with the new values.
            override fun onCodeSent(verificationId: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
                Log.d("sfsfsfsf", "onCodeSent:$verificationId")
                val mActivity = this@NPMVerificationActivity
                mActivity.verificationId = verificationId
                mActivity.resendToken = forceResendingToken
                showOtpSentToast(1)
            }

            // Signs in with the credential the provider supplies, without reading the digit
            // fields, and hands the task to the same SignInCompleteListener used by the verify
            // button.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                this@NPMVerificationActivity.verifying = false
                val task: Task<AuthResult>? = this@NPMVerificationActivity.auth?.signInWithCredential(credential)
                val dailogMessage = this@NPMVerificationActivity
                task?.addOnCompleteListener(dailogMessage, SignInCompleteListener(dailogMessage))
            }

            override fun onVerificationFailed(e: FirebaseException) {
                Log.w("sfsfsfsf", "onVerificationFailed", e)
                this@NPMVerificationActivity.verifying = false
                // Only these two exception types show a Snackbar; any other FirebaseException is
                // only logged above.
                when (e) {
                    is FirebaseAuthInvalidCredentialsException -> {
                        // Invalid request
                        val phoneNumber = "Invalid phone number."
                        Snackbar.make(findViewById(android.R.id.content), phoneNumber, Snackbar.LENGTH_SHORT).show()
                    }
                    is FirebaseTooManyRequestsException -> {
                        val phoneNumber = "Sorry!! Please try again later"
                        Snackbar.make(findViewById(android.R.id.content), phoneNumber, Snackbar.LENGTH_SHORT).show()
                    }
                }

                // Code 0 shows no toast, because showOtpSentToast reacts only to 1.
                showOtpSentToast(0)
            }
        }
        val resend_verification = findViewById<TextView>(ViewIds.resend_verification_code)
        resend_verification.setOnClickListener(ButtonClickListener(1, resend_verification, this))

        // Waits 300 ms after onCreate, then requests a code with a 60-second timeout, bound to
        // this activity. The callbacks were already assigned above.
        android.os.Handler().postDelayed({
            val mobile = this@NPMVerificationActivity.phoneNumber
            if (mobile != null) {
                PhoneAuthProvider.getInstance().verifyPhoneNumber(mobile, 60, TimeUnit.SECONDS, this@NPMVerificationActivity, this@NPMVerificationActivity.callbacks)
            }
        }, 300)
        val btnVerify = this@NPMVerificationActivity.findViewById<Button>(ViewIds.btnVerify)
        btnVerify.setOnClickListener(ButtonClickListener(2, btnVerify, this))



    }

    /**
     * itemID selects the action: 0 goes back, 1 resends the code, 2 verifies the typed digits.
     * itemView and mActivity are typed Any and cast at each use.
     */
    class ButtonClickListener(private val itemID: Int, private val itemView: Any, private val mActivity: Any) : View.OnClickListener {
        override fun onClick(p0: View?) {
            when (itemID) {
                0 -> {
                    (itemView as ImageView)
                    (mActivity as NPMVerificationActivity).onBackPressed()
                }
                1 -> {
                    (itemView as TextView)
                    val phoneNumber = (mActivity as NPMVerificationActivity).phoneNumber
                    if (phoneNumber != null) {
                        // resendToken is lateinit and is set only in onCodeSent; until then a
                        // code is requested without it.
                        if (mActivity::resendToken.isInitialized) {
                            // Passing the stored token asks the provider to resend to the same
                            // number using the earlier session.
                            PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS,
                                    mActivity, mActivity.callbacks, mActivity.resendToken)
                        } else {
                            PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS,
                                    mActivity, mActivity.callbacks)
                        }
                    }
                }
                2 -> {
                    (itemView as Button)
                    // The digit texts are appended in field order, so fields holding 4, 0, 7, 1,
                    // 9, 3 give the code "407193".
                    val updap = (mActivity as NPMVerificationActivity).digitFields!!
                    val builder = StringBuilder()
                    val str = "$builder${updap[0]?.text}"
                    var builder2 = "$str${updap[1]?.text}"
                    builder2 += "${updap[2]?.text}"
                    builder2 += "${updap[3]?.text}"
                    builder2 += "${updap[4]?.text}"
                    builder2 += "${updap[5]?.text}"
                    // Before onCodeSent runs, verificationId still holds its initial value rather
                    // than a server-issued id, so no credential is built yet.
                    val id = (mActivity as NPMVerificationActivity).verificationId
                    if (id.isNullOrEmpty()) return
                    // Pairs the stored server id with the typed six-character code; the result of
                    // the sign-in goes to SignInCompleteListener.
                    val credential = PhoneAuthProvider.getCredential(id, builder2)
                    val task: Task<AuthResult>? = (mActivity as NPMVerificationActivity).auth?.signInWithCredential(credential)
                    task?.addOnCompleteListener(mActivity as NPMVerificationActivity, SignInCompleteListener(mActivity))
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }

    }

    /**
     * Only code 1 (sent by onCodeSent) shows a toast; any other value does nothing.
     */
    private fun showOtpSentToast(code: Int) {
        if (code == 1)
            Toast.makeText(this, "OTP sent successfully", Toast.LENGTH_SHORT).show()
    }

}
