package app.json

/** The same JSON helper under the name the ad code imports. */
typealias JsonHelper = json.JsonUtils
