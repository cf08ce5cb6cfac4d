package keys

class KeyConfig {
    var keystoreTag: String = ""
    var clientPublicKeyTag: String = ""
    var serverPublicKeyTag: String = ""
    var baseUrl: String = ""
    var scopeType: String = ""
    var params: HashMap<String, String> = HashMap()
    var headers: HashMap<String, String> = HashMap()
}
