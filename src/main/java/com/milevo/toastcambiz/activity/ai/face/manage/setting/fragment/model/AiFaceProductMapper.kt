package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import com.milevo.toastcambiz.api.model.AIFaceSetting

/**
 * isSubscribeAIFace comes from iaBetaTester, and subscribePeriod from expirationDate.
 */
object AiFaceProductMapper {
    @JvmStatic
    fun toProductItem(product: AIFaceSetting.Product) = AiFaceProductItem(
        iaBetaTester = product.iaBetaTester,
        expirationDate = product.expirationDate
    )
}
