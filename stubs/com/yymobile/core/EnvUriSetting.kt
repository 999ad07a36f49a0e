// Stand-in for the host's environment setting: Test when the system property env.uri.setting says so.
package com.yymobile.core

enum class EnvUriSetting {
    Product, Test;

    companion object {
        fun getUriSetting() = if (System.getProperty("env.uri.setting") == "Test") Test else Product
    }
}
