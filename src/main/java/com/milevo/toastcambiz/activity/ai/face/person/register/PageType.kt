package com.milevo.toastcambiz.activity.ai.face.person.register

/**
 * Screens of the register activity, three per mode: entry, loading and done.
 */
enum class PageType {

    ADD,
    ADD_LOADING,
    ADD_DONE,
    
    EDIT,
    EDIT_LOADNG,
    EDIT_DONE;
}
