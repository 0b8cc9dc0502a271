/*
 * Plain mutable settings. A null in a nullable field means the value was never set; the booleans
 * start false.
 */
package com.elrolix.guard

/**
 * What GuruAnalytics.Builder collects before build() hands it to init.
 */
class InitOptions {
    var debug: Boolean = false
    /**
     * CronetHelper.initialize builds an engine only for true, so null acts like false there.
     */
    var isEnableCronet: Boolean? = null
    var isInitPeriodicWork: Boolean = false
    var persistableLog: Boolean = false
    var batchLimit: Int? = null
    var eventExpiredInDays: Int? = null
    /**
     * The callback receives a code and a message, which may be null.
     */
    var eventHandlerCallback: ((code: Int?, msg: String?) -> Unit)? = null
    var startUploadDelayInSeconds: Long? = null
    var uploadEventBaseUrl: String? = null
    var uploadIpAddress: List<String>? = null
    var uploadPeriodInSeconds: Long? = null
    var xAppId: String? = null
    var xDeviceInfo: String? = null
    var fgEventPeriodInSeconds: Long? = null
    var mainProcess: String? = null
}
