package com.prirara.wafierplus.network.models

/**
 * An order node under users/<id>/orders, built by the database's class mapper (no-arg constructor,
 * properties found through the public getters, private fields set directly). The fields are Any?
 * so a value stored as a number or as text both map; the getters return it as text.
 */
class FBSOrderModel {
    private var order_status: Any? = null
    private var order_id: Any? = null

    fun getOrder_status(): String? = order_status?.toString()

    fun getOrder_id(): String? = order_id?.toString()
}
