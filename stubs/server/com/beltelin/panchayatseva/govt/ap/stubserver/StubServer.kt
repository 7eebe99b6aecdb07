// Stand-in for the app's backend, for tests and local runs: a small HTTP server on 127.0.0.1
// (JDK com.sun.net.httpserver). The dashboard calls answer from the data file
// stubs/server/panchayat-data.json (one panchayat), read at start. The payment calls carry the
// CryptoBlockUtils envelope both ways; payments are kept in memory and answered from what is held.
// The payment gateway is not rebuilt: its answer for a Pic2Pay payment is always PENDING (unpaid);
// only a test may replace it.
package com.beltelin.panchayatseva.govt.ap.stubserver

import com.beltelin.panchayatseva.govt.ap.utils.CryptoBlockUtils
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object StubServer {

    const val DEFAULT_PORT = 8089

    /** System property naming another data file. */
    const val DATA_FILE_PROPERTY = "stubserver.data"

    private val dataFileCandidates =
        listOf("stubs/server/panchayat-data.json", "../stubs/server/panchayat-data.json")

    private var server: HttpServer? = null
    private var data = JsonObject()

    /** The data file's flag, read at start; tests may change it. */
    @Volatile
    var digitalDoorNumbersFinal = true

    private val cashPayments = ConcurrentHashMap<String, JsonObject>()
    private val paymentTransactions = ConcurrentHashMap<String, JsonObject>()
    private val qrPayments = ConcurrentHashMap<String, JsonObject>()

    /** The payment gateway's answer for a Pic2Pay payment id: unpaid. Reset by [start]. */
    @Volatile
    var gatewayPaymentState: (paymentId: String) -> String = { "PENDING" }

    /** Reads the data file and starts listening; returns the bound port (0 picks a free one). */
    fun start(port: Int = DEFAULT_PORT): Int {
        stop()
        data = JsonParser.parseString(dataFile().readText()).asJsonObject
        digitalDoorNumbersFinal = data.get("digitalDoorNumbersFinal").asBoolean
        gatewayPaymentState = { "PENDING" }
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        httpServer.createContext("/dashboard") { reply(it, 200, dashboard()) }
        httpServer.createContext("/dashboard/digital-door-number-status") { doorNumberStatus(it) }
        httpServer.createContext("/properties/houses") { reply(it, 200, data.get("houses")) }
        httpServer.createContext("/invoice/cash-payment") { encrypted(it, ::cashPayment) }
        httpServer.createContext("/invoice/payment-transaction") { encrypted(it, ::paymentTransaction) }
        httpServer.createContext("/pic2pay/qr") { encrypted(it, ::pic2PayQr) }
        httpServer.createContext("/pic2pay/status") { encrypted(it, ::pic2PayStatus) }
        httpServer.start()
        server = httpServer
        return httpServer.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Arguments: [port] [data file]. */
    @JvmStatic
    fun main(args: Array<String>) {
        args.getOrNull(1)?.let { System.setProperty(DATA_FILE_PROPERTY, it) }
        val port = start(args.getOrNull(0)?.toInt() ?: DEFAULT_PORT)
        println("Stub server listening on http://127.0.0.1:$port/")
    }

    private fun dataFile(): File =
        (listOfNotNull(System.getProperty(DATA_FILE_PROPERTY)) + dataFileCandidates)
            .map(::File)
            .firstOrNull { it.isFile }
            ?: throw IllegalStateException("No data file among $dataFileCandidates")

    private fun dashboard() = JsonObject().apply {
        for (name in listOf("districtName", "divisionName", "mandalName", "panchayatName")) {
            add(name, data.get(name))
        }
        addProperty("landSurveyNumbers", data.getAsJsonArray("landSurveyNumbers").joinToString(",") { it.asString })
        add("villageCodeMapList", JsonArray().apply {
            data.getAsJsonArray("villages").map { it.asJsonObject }.forEach { village ->
                add(JsonObject().apply {
                    add("villageId", village.get("villageId"))
                    add("villageName", village.get("villageName"))
                    addProperty("villageStreetName", village.get("streets").toString())
                    addProperty("villageWardNumbers", village.get("wards").toString())
                })
            }
        })
        add("stepperStatuses", data.get("stepperStatuses"))
    }

    private fun doorNumberStatus(exchange: HttpExchange) {
        if (digitalDoorNumbersFinal) {
            reply(exchange, 200, JsonObject().apply { addProperty("status", "FINAL") })
        } else {
            reply(exchange, 400, message(data.get("doorNumbersNotFinalMessage").asString))
        }
    }

    private fun cashPayment(payment: JsonObject): JsonObject {
        payment.addProperty("paymentState", "PAID")
        cashPayments[string(payment, "id") ?: UUID.randomUUID().toString()] = payment
        return payment
    }

    private fun paymentTransaction(transaction: JsonObject): JsonObject {
        if (string(transaction, "paymentTxnId") == null) {
            transaction.addProperty("paymentTxnId", UUID.randomUUID().toString())
        }
        paymentTransactions[string(transaction, "paymentTxnId")!!] = transaction
        return transaction
    }

    private fun pic2PayQr(request: JsonObject): JsonObject {
        val invoiceId = string(request, "invoiceId")
        val id = UUID.randomUUID().toString()
        val amount = paymentTransactions.values
            .firstOrNull { string(it, "invoiceId") == invoiceId && string(it, "amount") != null }
            ?.let { string(it, "amount") }
        val upiQrUrl = "upi://pay?pa=${encode(data.get("upiId").asString)}" +
            "&pn=${encode(data.get("panchayatName").asString)}&tr=$id" +
            (amount?.let { "&am=$it" } ?: "") + "&cu=INR&tn=${encode("Invoice $invoiceId")}"
        val payment = JsonObject().apply {
            addProperty("invoiceId", invoiceId)
            addProperty("id", id)
            addProperty("upiQrUrl", upiQrUrl)
        }
        qrPayments[id] = payment
        return payment
    }

    /** Null (a 404) for a payment id this server did not hand out. */
    private fun pic2PayStatus(request: JsonObject): JsonObject? {
        val id = string(request, "id") ?: return null
        val payment = qrPayments[id] ?: return null
        return JsonObject().apply {
            add("invoiceId", payment.get("invoiceId"))
            addProperty("id", id)
            addProperty("paymentState", gatewayPaymentState(id))
        }
    }

    /** Decrypts the request envelope, hands the plaintext to [handle] and encrypts its answer. */
    private fun encrypted(exchange: HttpExchange, handle: (JsonObject) -> JsonObject?) {
        val envelope = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        val plain = CryptoBlockUtils.decryptInvoiceString(
            string(envelope, "encMethod") ?: "",
            string(envelope, "cipher") ?: ""
        )
        if (plain.isEmpty()) {
            return reply(exchange, 400, message("The request could not be decrypted."))
        }
        val answer = handle(JsonParser.parseString(plain).asJsonObject)
            ?: return reply(exchange, 404, message("Unknown payment."))
        reply(exchange, 200, JsonObject().apply {
            addProperty("encMethod", CryptoBlockUtils.invoiceEncMethod)
            addProperty("cipher", CryptoBlockUtils.encryptInvoiceDtoString(answer.toString()))
            addProperty("version", 1)
        })
    }

    private fun reply(exchange: HttpExchange, code: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    private fun string(json: JsonObject, key: String): String? =
        json.get(key)?.takeUnless { it.isJsonNull }?.asString

    private fun encode(text: String): String = URLEncoder.encode(text, "UTF-8").replace("+", "%20")
}
