package com.renvolia.templateapp.core.social

import com.google.gson.reflect.TypeToken

/**
 * Gson type of the social feed's body: a list of [SocialItem].
 */
class SocialItemsTypeToken : TypeToken<ArrayList<SocialItem>>()
