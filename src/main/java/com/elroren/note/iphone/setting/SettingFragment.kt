/*
 * Shows the settings screen and connects each row and switch to a SettingViewModel, which saves
 * choices and publishes state back as LiveData that the switches observe. onViewCreated attaches
 * the listeners first, then creates the view model and its observers, and then loads a native ad
 * into the screen. The password switch takes the most involved path. Turning it on or off goes
 * through a verify or create dialog, and a cancelled dialog flips the switch back while
 * switchEnabled makes the listener skip the callback that follows.
 */
package com.elroren.note.iphone.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.core.AppSettings
import app.ads.AdsSdk
import com.suke.widget.SwitchButton
import com.elroren.note.iphone.appearance.AppPreferences
import com.elroren.note.iphone.appearance.PasswordRepository
import com.elroren.note.iphone.dialog.CreatePasswordDialog
import com.elroren.note.iphone.dialog.EnterPasswordDialog
import com.elroren.note.iphone.dialog.changePassword
import com.elroren.note.iphone.helper.setOnBouncingClick
import com.elroren.note.iphone.helper.setVisible
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.SettingFragmentBinding

class SettingFragment : Fragment() {

    /**
     * Non-null access to _binding; the !! throws if this is read before onCreateView assigns it.
     */
    private val binding get() = _binding!!
    private var _binding: SettingFragmentBinding? = null
    private lateinit var viewModel: SettingViewModel
    /**
     * Saves the choice, applies it app-wide through AppCompatDelegate, then leaves the settings
     * screen with a back press.
     */
    private val darkModeListener = SwitchButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.setDarkMode(isChecked)
        AppCompatDelegate.setDefaultNightMode(
            if (isChecked) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        )

        requireActivity().onBackPressed()
    }
    private val dragToMoveListener = SwitchButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.setDragToMove(isChecked)
    }
    private val checkListDoneListener = SwitchButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.setCheckListDone(isChecked)
    }

    // When false, the next password switch callback is skipped once
    private var switchEnabled = true
    /**
     * Sends each toggle of the password switch through a dialog. Turning it on with a stored
     * password asks for that password, turning it on without one opens password creation, and
     * turning it off asks for the current password. Only a confirmed dialog changes the
     * preference.
     */
    private val passwordSwitchListener =
        SwitchButton.OnCheckedChangeListener { button, isChecked ->
            if (!switchEnabled) {
                switchEnabled = true
                return@OnCheckedChangeListener
            }

            if (isChecked) {
                // A new repository is queried on each tap rather than reading the view model's
                // hasPassword LiveData.
                val hasPassword = PasswordRepository(requireContext()).hasPassword()
                if (hasPassword) {
                    requestVerifyPassword(
                        confirmListener = { viewModel.enablePassword() },
                        cancelListener = {
                            button.isChecked = false
                            switchEnabled = false
                        }
                    )
                } else {
                    // After a password is created, the switch is set back to checked and
                    // refreshPasswordState runs, so hasPassword becomes true and the
                    // change-password row appears.
                    requestCreatePassword(
                        confirmListener = {
                            button.isChecked = true
                            viewModel.enablePassword()
                            viewModel.refreshPasswordState()
                        },
                        dismissListener = {
                            button.isChecked = false
                            switchEnabled = false
                        }
                    )
                }
            } else {
                // Turning the lock off also needs the current password; cancelling puts the switch
                // back to checked.
                requestVerifyPassword(
                    confirmListener = {
                        viewModel.disablePassword()
                    },
                    cancelListener = {
                        button.isChecked = true
                        switchEnabled = false
                    }
                )
            }
        }

    /**
     * Connects the back controls, the external app actions and the four switches.
     */
    private fun bindListeners() {
        binding.setting.setOnBouncingClick {
            requireActivity().onBackPressed()
        }
        binding.imgBack.setOnBouncingClick {
            requireActivity().onBackPressed()
        }
        binding.rlRateApp.setOnClickListener {
            AppSettings.rateApp(requireContext())
        }
        binding.rlUpdate.setOnClickListener {
            AppSettings.rateApp(requireContext())
        }
        binding.rlShare.setOnClickListener {
            AppSettings.shareApp(requireContext())
        }
        binding.rlFeedback.setOnClickListener {
            AppSettings.sendFeedback(requireContext())
        }
        binding.rlPrivacy.setOnClickListener {
            AppSettings.openPrivacyPolicy(requireContext())
        }
        binding.rlChangePassword.setOnClickListener {
            showChangePasswordDialog()
        }
        binding.switchDarkMode.setOnCheckedChangeListener(darkModeListener)
        binding.switchDragToMove.setOnCheckedChangeListener(dragToMoveListener)
        binding.checkListSwitch.setOnCheckedChangeListener(checkListDoneListener)
        binding.switchPassword.setOnCheckedChangeListener(passwordSwitchListener)
        // Drag-to-move has no LiveData in the view model, so its starting state is read directly
        // from AppPreferences.
        binding.switchDragToMove.isChecked = AppPreferences(requireContext()).dragDropNoteEnabled
    }

    /**
     * The observers use viewLifecycleOwner, so updates stop with the fragment's view rather than
     * with the fragment itself.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            SettingViewModelFactory(requireContext())
        )[SettingViewModel::class.java]

        viewModel.getDarkMode().observe(viewLifecycleOwner) {
            binding.switchDarkMode.isChecked = it
        }
        viewModel.getCheckListDone().observe(viewLifecycleOwner) {
            binding.checkListSwitch.isChecked = it
        }
        // The switch shows as on only when the password flag is set and a password is stored, as
        // computed by canChangePassword.
        viewModel.getCanChangePassword().observe(viewLifecycleOwner) {
            binding.switchPassword.isChecked = it
        }
        // The change-password row is visible only while a password is stored.
        viewModel.getHasPassword().observe(viewLifecycleOwner) {
            binding.rlChangePassword.setVisible(it)
        }
    }

    /**
     * Loads the ad for this placement key into nativeView.
     */
    private fun showNativeAd() {
        AdsSdk.getInstance(requireContext()).showNativeAd(
            requireActivity(),
            binding.nativeView,
            "native_setting_view",
        )
    }

    /**
     * After a successful change, recomputes the password state so the switch and the row match
     * storage, then confirms with a toast.
     */
    private fun showChangePasswordDialog() {
        requireActivity().changePassword {
            viewModel.refreshPasswordState()
            Toast.makeText(requireContext(), R.string.change_password_successful, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Shows EnterPasswordDialog with the settings prompt and title; the lambdas are wrapped in the
     * adapter classes at the bottom so the dialog receives its own listener types.
     */
    private fun requestVerifyPassword(
        confirmListener: () -> Unit,
        cancelListener: () -> Unit,
    ) {
        EnterPasswordDialog(
            requireActivity(),
            getString(R.string.input_password_to_change_setting),
            getString(R.string.input_password_to_change_setting_title)
        ).apply {
            setSuccessListener(PasswordConfirmListener(confirmListener))
            setCancelListener(PasswordCancelListener(cancelListener))
        }.show()
    }

    /**
     * Same pattern as above for CreatePasswordDialog, with the dismiss callback used to revert the
     * switch.
     */
    private fun requestCreatePassword(confirmListener: () -> Unit, dismissListener: () -> Unit) {
        CreatePasswordDialog(requireActivity()).apply {
            setCreatedListener(ConfirmListener(confirmListener))
            setDismissListener(DismissListener(dismissListener))
        }.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners are attached before setupViewModel creates the view model and its observers fill
     * in the switches; the ad loads last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        setupViewModel()
        showNativeAd()
    }
}

/**
 * Adapts a Kotlin lambda to EnterPasswordDialog.SuccessListener; the three classes below do the
 * same for the other dialog callbacks.
 */
private class PasswordConfirmListener(
    private val action: () -> Unit
) : EnterPasswordDialog.SuccessListener {
    override fun onSuccess() = action()
}

private class PasswordCancelListener(
    private val action: () -> Unit
) : EnterPasswordDialog.CancelListener {
    override fun onCancel() = action()
}

private class ConfirmListener(
    private val action: () -> Unit
) : CreatePasswordDialog.CreatedListener {
    override fun onSuccess() = action()
}

private class DismissListener(
    private val action: () -> Unit
) : CreatePasswordDialog.DismissListener {
    override fun onDismiss() = action()
}
