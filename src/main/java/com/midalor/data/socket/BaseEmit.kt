package com.midalor.data.socket

/**
 * The payload of an emitted socket event. Gson writes the fields of the subclass as a JSON
 * object, so an event with nothing to send emits an empty object ({}).
 */
open class BaseEmit
