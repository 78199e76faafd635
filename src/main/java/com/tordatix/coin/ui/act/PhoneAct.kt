/*
 * Phone-binding screen: the send-code tap validates the typed number, requests a code over HTTP
 * and starts a 60-second countdown. The bind tap is accepted only while isDown shows that
 * countdown running. Binding waits one second, stores the IS_PHONE flag and closes the screen.
 */
package com.tordatix.coin.ui.act

import androidx.lifecycle.coroutineScope
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActPhoneBinding
import com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.http.request.asResponse
import com.tordatix.ktx.spPutBoolean
import com.tordatix.utils.toast
import com.tordatix.viewmodel.DefaultVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhoneAct : BaseMVVMActivity<ActPhoneBinding, DefaultVM>() {
    /**
     * True from the first countdown step until the countdown ends, so it blocks repeat code
     * requests and enables binding.
     */
    private var isDown = false

    private fun bindPhone(phone:String,code:String){
        // 验证码未实际校验，延迟一秒后直接视为绑定成功
        lifecycle.coroutineScope.launch {
            delay(1000)
            toast("绑定成功")
            spPutBoolean("IS_PHONE",true)
            finish()
        }
    }

    private fun getCode(phone:String){
        lifecycle.coroutineScope.launch {
            runCatching{
                // runCatching turns any exception from the request into the failure branch, which
                // shows a toast instead of crashing.
                HttpUtils.get("https://www.mxnzp.com/api/cloud_user/code/get")
                    .addParam("app_id", "YOUR_APP_ID")
                    .addParam("phone","${phone}")
                    .addParam("app_secret","YOUR_APP_SECRET")
                    .addParam("type","2")
                    .asResponse<String>()
            }.onSuccess {
            }.onFailure {
                toast("获取验证码失败")
            }
        }
    }

    private fun isPhoneNumberValid(phoneNumber: String): Boolean {
        // 定义手机号码的正则表达式
        val regex = Regex("^[1][3-9][0-9]{9}\$")
        // Accepts exactly 11 digits starting with 1 with a second digit of 3-9, e.g. 15500000000
        // passes while 12500000000 or a 10-digit number fails.
        return regex.matches(phoneNumber)
    }


    private fun startCountdown(seconds: Int) {
        lifecycle.coroutineScope.launch {
            // With seconds = 60 the label shows 60 S after one second and 0 S after 61 seconds,
            // because each delay comes before the text update; then the label resets.
            for (i in seconds downTo 0) {
                isDown = true
                println("Time remaining: $i seconds")
                delay(1000L) // 等待一秒
                binding.tvGetCode.text = "$i S"
            }
            println("Countdown finished!")
            isDown =false
            binding.tvGetCode.text = "获取验证码"
        }
    }

    override fun getContentViewId(): Int = R.layout.act_phone



    override fun doDataBind() {

    }

    override fun onCreate() {
        binding.tvGetCode.setOnClickAnim {
            if (isDown)return@setOnClickAnim
            if (binding.etPhone.text.length == 0){
                toast("请输入手机号")
                return@setOnClickAnim
            }
            if (!isPhoneNumberValid(binding.etPhone.text.toString())){
                toast("请输入正确的手机号")
                return@setOnClickAnim
            }
            getCode("${binding.etPhone.text}")

            startCountdown(60)
        }
        binding.tvCode.setOnClickAnim {
            if (!isDown){
                toast("请先获取验证码")
                return@setOnClickAnim
            }
            bindPhone("${binding.etPhone.text}","${binding.etCode.text}")
        }
    }

    override fun createViewModel(): DefaultVM = DefaultVM()
}
