/*
 * Function object taking the shop detail view model and an AI camera, and passing both to a
 * private handler.
 */
package com.milevo.toastcambiz.activity.main.shop

import com.milevo.toastcambiz.api.model.AICamera

object AICameraHandler : (ShopDetailViewModel, AICamera) -> Unit {
    override fun invoke(model: ShopDetailViewModel, camera: AICamera) {
        handleAICamera(model, camera)
    }

    private fun handleAICamera(
        model: ShopDetailViewModel,
        camera: AICamera
    ) {
    }
}
