package com.garrilix.answerqy.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The login page's view model: the sign-ins run through their presenters. */
class LoginViewModel : BaseViewModel()
