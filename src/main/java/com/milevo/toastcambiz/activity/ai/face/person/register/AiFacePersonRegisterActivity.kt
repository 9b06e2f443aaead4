/*
 * Hosts the person registration flow: it reads ADD or EDIT mode and a user id from its launch
 * intent and passes them to AiFacePersonRegisterViewModel. The view model drives screens through
 * pageType, which this activity maps to one fragment per PageType and swaps into
 * view_content_area. submitEvent finishes with RESULT_OK and the person's id, while closeEvent
 * finishes with RESULT_OK and no data.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFaceSelectedItem
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddDoneFragment
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddFragment
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddLoadingFragment
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditDoneFragment
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditFragment
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditLoadingFragment
import com.milevo.toastcambiz.databinding.ActivityAiFacePersonRegisterBinding

class AiFacePersonRegisterActivity : AppCompatActivity(), LifecycleOwner {
    
    companion object {
        
        /**
         * Only EXTRA_PEOPLE_ID is public, because callers read it from the result intent; the mode
         * and user id keys stay inside this class.
         */
        private const val EXTRA_MODE = "extraMode"
        private const val EXTRA_USER_ID = "userID"
        const val EXTRA_PEOPLE_ID = "extraPeopleId"
        
        fun createIntent(context: Context, 
                         mode: Mode, 
                         userId: String?, 
                         selectedItems: List<AiFaceSelectedItem>): Intent {

            return Intent(context, AiFacePersonRegisterActivity::class.java).apply {

                // Mode is an enum and therefore Serializable, which is why it is read back with
                // getSerializableExtra.
                putExtra(EXTRA_MODE, mode)
                putExtra(EXTRA_USER_ID, userId)
            }
        }
    }

    enum class Mode { ADD, EDIT }

    private val viewModel by viewModels<AiFacePersonRegisterViewModel>()

    private val mode by lazy { 

        // Read lazily on first use in initViewModel; the cast throws if the extra is absent, so
        // launches must go through createIntent.
        intent.getSerializableExtra(EXTRA_MODE) as Mode 
    }
    
    private val userId by lazy { 

        // May be null; addPerson in the view model needs it non-null.
        intent.getStringExtra(EXTRA_USER_ID) 
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        initDataBinding()
        initViewModel()
    }

    private fun initDataBinding() {

        val binding = DataBindingUtil.setContentView<ActivityAiFacePersonRegisterBinding>(this, 
                R.layout.activity_ai_face_person_register)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)    
    }

    private fun initViewModel() {

        viewModel.pageType.observe(this, Observer {
            
            it?.let {
                // This when is an expression over an enum, so it must be exhaustive, and a new
                // PageType constant needs a fragment here. Every post creates a fresh fragment,
                // even for a repeated page type.
                val fragment = when (it) {
                    PageType.ADD -> AiFacePersonRegisterAddFragment()
                    PageType.ADD_LOADING -> AiFacePersonRegisterAddLoadingFragment()
                    PageType.ADD_DONE -> AiFacePersonRegisterAddDoneFragment()
                    PageType.EDIT -> AiFacePersonRegisterEditFragment()
                    PageType.EDIT_LOADNG -> AiFacePersonRegisterEditLoadingFragment()
                    PageType.EDIT_DONE -> AiFacePersonRegisterEditDoneFragment()
                }
                
                replaceFragment(fragment)                
            }
        })

        viewModel.submitEvent.observe(this, Observer { 
            
            it?.let { 
                
                setResult(RESULT_OK,
                        Intent().apply {

                            // person is assigned only in addPerson, so submitEvent must follow an
                            // addPerson call or this !! throws.
                            val person = viewModel.person!!
                            putExtra(EXTRA_PEOPLE_ID, person.person?.id)        
                        })
                
                finish()
            }
        })

        viewModel.closeEvent.observe(this, Observer { 
            
            it?.let { 
                
                // No result intent is attached, so the caller gets success but no EXTRA_PEOPLE_ID.
                setResult(RESULT_OK)
                finish() 
            }
        })

        viewModel.init(mode, userId)
    }

    private fun replaceFragment(fragment: Fragment?) {

        // A null fragment is ignored; otherwise the page is replaced without adding to the back
        // stack, so earlier pages cannot be returned to with Back.
        fragment?.let {

            supportFragmentManager.beginTransaction().apply {

                replace(R.id.view_content_area, it)
                commit()
            }
        }
    }
}
