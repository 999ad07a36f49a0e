// Stand-in for the protocol library's unsigned 32-bit value.
package com.yy.mobile.yyprotocol.core

data class Uint32(val value: Long)
