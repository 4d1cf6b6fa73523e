package app.zalvivex.android.entity

data class PageDetailsEntity(var key: String = "", var json: String = "")
