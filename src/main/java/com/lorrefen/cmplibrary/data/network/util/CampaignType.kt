package com.lorrefen.cmplibrary.data.network.util

enum class CampaignType { GDPR, CCPA, USNAT }
