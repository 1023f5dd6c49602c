package com.briletra.repository

/**
 * An entry of the fallback host list: name is the host's base URL.
 */
data class DNSEntry(val name: String)
