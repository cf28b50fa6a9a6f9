package ui.password

import app.base3.BaseActivity

// base activity that hosts the password fragment
abstract class BasePasswordActivity : BaseActivity()
