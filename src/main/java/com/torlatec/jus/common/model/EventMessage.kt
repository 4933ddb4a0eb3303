package com.torlatec.jus.common.model

/**
 * EventBus 消息，type 为动作名
 */
class EventMessage(@JvmField val type: String, @JvmField val message: String)
