package com.prirara.wafierplus.network.models

/**
 * Data of the favourite-action reply. Callers read only the envelope's status and msg.
 */
class FavouriteModel
