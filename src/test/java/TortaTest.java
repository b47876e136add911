/*
 * Checks that Torta adds one pie slice for each of the numeroValores nombreN/valorN pairs and uses
 * titulo as the chart title.
 */
import static org.junit.Assert.assertEquals;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.PieDataset;
import org.junit.Test;

public class TortaTest {

    @Test
    public void dibujaUnaPorcionPorValor() {
        JFreeChart chart = PaginaPrueba.iniciar(new Torta(), "numeroValores", "2",
                "titulo", "Votos", "nombre0", "Sí", "valor0", "2,5", "nombre1", "No",
                "valor1", "7");
        PieDataset datos = ((PiePlot) chart.getPlot()).getDataset();
        assertEquals("Votos", chart.getTitle().getText());
        assertEquals(2, datos.getItemCount());
        // "2,5" is read with a decimal comma as 2.5.
        assertEquals(2.5, datos.getValue("Sí").doubleValue(), 0);
        assertEquals(7.0, datos.getValue("No").doubleValue(), 0);
    }
}
