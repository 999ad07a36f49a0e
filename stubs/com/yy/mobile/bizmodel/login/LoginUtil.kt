// Stand-in for the host's sign-in service: the signed-in uid is whatever the host sets.
package com.yy.mobile.bizmodel.login

object LoginUtil {
    var signedInUid = 0L

    fun getUid(): Long = signedInUid
}
