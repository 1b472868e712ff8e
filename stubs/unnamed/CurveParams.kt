// Stand-in for the crypto library's curve parameters, taken from the platform's EC provider.
package unnamed

import java.security.AlgorithmParameters
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec

object CurveParams {
    @JvmField
    val firstCurve: ECParameterSpec = spec("secp256r1")
    @JvmField
    val secondCurve: ECParameterSpec = spec("secp384r1")
    @JvmField
    val thirdCurve: ECParameterSpec = spec("secp521r1")

    private fun spec(name: String): ECParameterSpec {
        val parameters = AlgorithmParameters.getInstance("EC")
        parameters.init(ECGenParameterSpec(name))
        return parameters.getParameterSpec(ECParameterSpec::class.java)
    }
}
