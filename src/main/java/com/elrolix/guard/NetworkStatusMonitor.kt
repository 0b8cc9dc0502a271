/*
 * Keeps the connection state in a BehaviorSubject that register seeds and the default-network
 * callback updates, and exposes it as a Flowable.
 */
package com.elrolix.guard

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

/**
 * Watches connectivity from register() on; observers get the current state first, then changes.
 */
object NetworkStatusMonitor {
    /**
     * Holds no value before register, so observers that subscribe earlier see nothing until then.
     */
    private val connected = BehaviorSubject.create<Boolean>()

    fun register(context: Context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Seeds the current state, so the first observer does not have to wait for a network
        // change.
        connected.onNext(manager.activeNetworkInfo?.isConnected == true)
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = connected.onNext(true)

            override fun onLost(network: Network) = connected.onNext(false)
        })
    }

    /**
     * LATEST keeps only the newest state for a slow subscriber and drops older ones.
     */
    fun observeNetwork(): Flowable<Boolean> = connected.toFlowable(BackpressureStrategy.LATEST)
}
