/*
 * Builds a pick list of translation languages for one side of a translation pair, chosen by
 * isLeft, from LanguageConstant.TRANSLATE_LANGUAGE_MAP. It marks the entry whose target matches
 * that side's current value in ShareVM. A click writes the picked target back to that same side
 * and then calls actionBack, which the owner must assign before any click can happen.
 */
package com.tordatix.coin.vm

import com.tordatix.coin.R
import com.tordatix.coin.constant.LanguageConstant
import com.tordatix.coin.dto.TranslateSelectDTO
import com.tordatix.viewmodel.SingleRecyclerViewModel

class RyLanguageSelectVM(val isLeft: Boolean) :
    SingleRecyclerViewModel<TranslateSelectDTO>() {
    init {
        val list = ArrayList<TranslateSelectDTO>()
        for (info in LanguageConstant.TRANSLATE_LANGUAGE_MAP) {
            list.add(
                TranslateSelectDTO(
                    info.target, info.name, info.icon, if (isLeft) {
                        // An entry is marked only when it equals this side's current value; if
                        // none match, nothing starts selected.
                        info.target == ShareVM.translateLeft.value
                    } else {
                        info.target == ShareVM.translateRight.value
                    }
                )
            )
        }
        diffUpdateData(list)
    }

    override fun diffContentHolder(oldItem: TranslateSelectDTO, newItem: TranslateSelectDTO): Boolean {
        return true
    }

    override fun diffItemHolder(oldItem: TranslateSelectDTO, newItem: TranslateSelectDTO): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.item_lanauge_selct
    }

    override fun variableId(): Int {
        return 30
    }

    override fun itemClick(pos: Int, item: TranslateSelectDTO) {
        super.itemClick(pos, item)
        if (isLeft) {
            ShareVM.translateLeft.value = item.target
        } else {
            ShareVM.translateRight.value = item.target
        }
        // Runs after the write, so the new target is already stored when the callback runs.
        actionBack()
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so a click
     * before the owner sets it fails.
     */
    lateinit var actionBack: () -> Unit

}
